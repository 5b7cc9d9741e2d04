/*
 * Builds one image address per exercise of a training plan and hands each one to an ImageLoader,
 * all from inside the constructor. The loader is created with the first exercise before the loop
 * runs. Every exercise is paired with the same single button, so each DisplayImage call receives a
 * URL, its exercise and that one button.
 */
package com.peltelin.KettClub.lazyImages;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageButton;

import com.peltelin.KettClub.library.Constants;
import com.peltelin.KettClub.library.ListaPlanoTreino;
import com.peltelin.KettClub.library.SubPlanoTreino;

//Images exercisios

public class LazyAdapter {

    private Activity activity;
    public ImageLoader imageLoader;
    public ImageButton bt_imagemExercicio;
    /**
     * Static, so each new adapter replaces the inflater that every other instance sees.
     */
    private static LayoutInflater inflater = null;
    private SubPlanoTreino firstExercise;
    private ListaPlanoTreino planoTreino;

    public LazyAdapter(Activity a, ListaPlanoTreino planoTreino, ImageButton bt_imagemExercicio, SubPlanoTreino firstExercise)
    {
        this.firstExercise = firstExercise;
        this.planoTreino = planoTreino;
        activity = a;
        inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageLoader = new ImageLoader(activity.getApplicationContext(), firstExercise);
        this.bt_imagemExercicio = bt_imagemExercicio;

        getImagesOfExercises();
    }

    public void getImagesOfExercises()
    {
        int numberOfExercises = planoTreino.receberTamanho();

        // Asks for positions 0 through size minus one and skips any that come back null.
        for(int i = 0 ; i < numberOfExercises ; i++ )
        {
            SubPlanoTreino exe = planoTreino.receberExercicioPorId(i);

            if( exe != null)
            {
                String className = exe.getClass().getSimpleName();

                String idExercise = exe.getIdExercicio();

                String url;

                // The folder is picked by the runtime class's simple name, ignoring case. Any
                // other type, Alongamentos included, falls through to the last branch. For
                // example, a CardioFitness with id 12 gives AMAZON_IMAGES_URL +
                // "cardioFitness/12.png".
                if( className.equalsIgnoreCase("Musculacao") )
                {
                    url = Constants.AMAZON_IMAGES_URL + "musculacao/" + idExercise + ".png";
                }
                else if( className.equalsIgnoreCase("TreinoFuncional") )
                {
                    url = Constants.AMAZON_IMAGES_URL + "treinoFuncional/" + idExercise + ".png";
                }
                else if( className.equalsIgnoreCase("CardioFitness") )
                {
                    url = Constants.AMAZON_IMAGES_URL + "cardioFitness/" + idExercise + ".png";
                }
                else
                {
                    url = Constants.AMAZON_IMAGES_URL + "alongamentos/" + idExercise + ".png";
                }

                imageLoader.DisplayImage( url, exe,  bt_imagemExercicio );
            }
        }
    }
}
