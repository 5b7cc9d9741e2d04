/*
 * Holds the seven fields that every exercise subtype shares. The constructor sets them once and
 * getters read them back; with no setters, an exercise keeps the values it was built with.
 */
package com.peltelin.KettClub.library;

/**
 * An exercise of a training plan: the fields that every subtype shares.
 */
public abstract class SubPlanoTreino {

	private char plano;
	private String nome;
	private String sequencia;
	private String figura;
	private String especificacao;
	/**
	 * LazyAdapterTest expects image files to be named after this, so id "7" is fetched as
	 * alongamentos/7.png.
	 */
	private String idExercicio;
	private String observacoes;

	public SubPlanoTreino(char plano, String nome, String sequencia, String figura, String especificacao, String idExercicio, String observacoes) {
		this.plano = plano;
		this.nome = nome;
		this.sequencia = sequencia;
		this.figura = figura;
		this.especificacao = especificacao;
		this.idExercicio = idExercicio;
		this.observacoes = observacoes;
	}

	public char getPlano() {
		return plano;
	}

	public String getNome() {
		return nome;
	}

	public String getSequencia() {
		return sequencia;
	}

	public String getFigura() {
		return figura;
	}

	public String getEspecificacao() {
		return especificacao;
	}

	public String getIdExercicio() {
		return idExercicio;
	}

	public String getObservacoes() {
		return observacoes;
	}
}
