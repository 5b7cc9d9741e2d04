/*
 * Extends SubPlanoTreino with three String fields, series, tempo and musculoAgonista, exposed
 * through getters. It also has a clone that rebuilds an equal object through the constructor.
 */
package com.peltelin.KettClub.library;

public class Alongamentos extends SubPlanoTreino {

	private String series;
	private String tempo;
	private String musculoAgonista;
	
	public Alongamentos(char plano, String nome, String sequencia, String series, String tempo, String figura, String especificacao, String idExercicio, String musculoAgonista, String observacoes) {
		super(plano, nome, sequencia, figura, especificacao, idExercicio, observacoes);
		this.series = series;
		this.tempo = tempo;
		this.musculoAgonista = musculoAgonista;
	}

	public String getSeries() {
		return series;
	}

	public String getTempo() {
		return tempo;
	}

	public String getMusculoAgonista() {
		return musculoAgonista;
	}
	
	@Override
	public Alongamentos clone()
	{
		return new Alongamentos(super.getPlano(), super.getNome(), super.getSequencia(),
				this.getSeries(), this.getTempo(), super.getFigura(),
				super.getEspecificacao(), super.getIdExercicio(), this.getMusculoAgonista(),
				super.getObservacoes()
			);
	}
}
