package com.peltelin.KettClub.library;

import java.util.ArrayList;

/**
 * A training plan's exercises, in the order they were added. An entry may be null.
 */
public class ListaPlanoTreino {

	private ArrayList<SubPlanoTreino> exercicios = new ArrayList<SubPlanoTreino>();

	public void adicionarExercicio(SubPlanoTreino exercicio) {
		exercicios.add(exercicio);
	}

	public int receberTamanho() {
		return exercicios.size();
	}

	public SubPlanoTreino receberExercicioPorId(int i) {
		return exercicios.get(i);
	}
}
