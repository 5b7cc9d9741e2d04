/*
 * Extends SubPlanoTreino with four String fields, tempo, velocidade, inclinacaoNivel and FCT, read
 * through getters. A clone rebuilds the object through the constructor.
 */
package com.peltelin.KettClub.library;

public class CardioFitness extends SubPlanoTreino {
	
	private String tempo;
	private String velocidade;
	private String inclinacaoNivel;
	private String FCT;
	
	public CardioFitness(char plano, String nome, String sequencia, String tempo, String velocidade, String inclinacaoNivel, String FCT, String figura, String especificacao, String idExercicio, String observacoes) {
		super(plano, nome, sequencia, figura, especificacao, idExercicio, observacoes);
		this.tempo = tempo;
		this.velocidade = velocidade;
		this.inclinacaoNivel = inclinacaoNivel;
		this.FCT = FCT;
	}

	public String getTempo()
	{
		return tempo;
	}

	public String getVelocidade()
	{
		return velocidade;
	}

	public String getInclinacaoNivel()
	{
		return inclinacaoNivel;
	}

	public String getFCT()
	{
		return FCT;
	}
	
	@Override
	public CardioFitness clone()
	{
		// The four own fields go between sequencia and figura, as the constructor expects. All are
		// Strings, so swapping two of them would still compile and silently put values in the
		// wrong fields.
		return new CardioFitness(super.getPlano(), super.getNome(), super.getSequencia(),
				this.getTempo(), this.getVelocidade(), this.getInclinacaoNivel(), this.getFCT(),
				super.getFigura(), super.getEspecificacao(), super.getIdExercicio(),
				super.getObservacoes()
			);
	}
}
