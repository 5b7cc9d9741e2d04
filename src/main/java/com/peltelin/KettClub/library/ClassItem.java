/*
 * A mutable holder for one group-class entry, with all data in public fields. Three constructors
 * each fill a different subset, and every field a constructor skips keeps its default: null for
 * references, 0 for ints. Callers therefore have to know which constructor built an item before
 * reading a field.
 */
package com.peltelin.KettClub.library;

import android.graphics.Bitmap;

public class ClassItem
{

	public String nomeAula;
	public String horas;
	public String professor;
	public String local;
	public int numVagasTotal;
	public int numVagasOcupadas;
	public int numVagasPreOcupadas, numVagasPreOcupadasTotal;
	public int idAula;
	public String duracao;
	public String descricaoCurta;
	public String descricaoLonga;
	public Bitmap imagem;
	public String horaProximaAula;
	public String nome_imagem;
	public int idReservasAtividadesGrupo;
	/**
	 * Starts at 0, and no constructor changes it, so only direct assignment does.
	 */
	public int aulaReservada = 0;

	/**
	 * Fills both descriptions but leaves the pre-occupied counts and the reservation id at 0.
	 */
	public ClassItem(String nomeAula, int idAula, String descricaoAulaCurta, String descricaoAula, String horas, String professor, String local, int numVagasOcupadas, int numVagasTotal, String duracao)
	{
		this.nomeAula = nomeAula;
		this.idAula = idAula;
		this.descricaoCurta = descricaoAulaCurta;
		this.descricaoLonga = descricaoAula;
		this.horas = horas;
		this.professor = professor;
		this.local = local;
		this.numVagasOcupadas = numVagasOcupadas;
		this.numVagasTotal = numVagasTotal;
		this.duracao = duracao;
	}

	/**
	 * Carries only a name, an image name, the bitmap and a next-session time; every count stays 0.
	 */
	public ClassItem(String nomeAula, String nome_imagem, Bitmap imagem, String horaProximaAula)
	{
		this.nomeAula = nomeAula;
		this.nome_imagem = nome_imagem;
		this.imagem = imagem;
		this.horaProximaAula = horaProximaAula;
	}

	public ClassItem(String nomeAula, String horas, String professor, String local, int numVagasOcupadas, int numVagasTotal, int numVagasPreOcupadas, int numVagasPreOcupadasTotal, int idAula, String duracao, int idReservasAtividadesGrupo)
	{
		this.nomeAula = nomeAula;
		// Keeps the first five characters, so "18:30:00" becomes "18:30". A shorter string throws
		// StringIndexOutOfBoundsException and null throws NullPointerException.
		this.horas = horas.substring(0,5);
		this.professor = professor;
		this.local = local;
		this.numVagasOcupadas = numVagasOcupadas;
		this.numVagasTotal = numVagasTotal;
		this.idAula = idAula;
		this.duracao = duracao;
		this.numVagasPreOcupadas = numVagasPreOcupadas;
		this.numVagasPreOcupadasTotal = numVagasPreOcupadasTotal;
		this.idReservasAtividadesGrupo = idReservasAtividadesGrupo;
	}

	/**
	 * Lets a bitmap be attached after construction, for example once it has been loaded.
	 */
	public void setImagem(Bitmap imagem)
	{
		this.imagem = imagem;
	}

	public Bitmap getImagem()
	{
		return imagem;
	}


}
