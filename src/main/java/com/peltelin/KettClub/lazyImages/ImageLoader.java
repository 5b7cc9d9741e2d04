/*
 * Shows an exercise's image on a button. It takes the image from a per-url memory cache when one
 * is there, and otherwise fetches the url through RestClient and decodes the bytes. Both paths end
 * in showImage, which sets the bitmap only for the exercise given to the constructor, so other
 * exercises' images are only cached.
 */
package com.peltelin.KettClub.lazyImages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageButton;

import com.loopj.android.http.BinaryHttpResponseHandler;
import com.peltelin.KettClub.library.RestClient;
import com.peltelin.KettClub.library.SubPlanoTreino;

import cz.msebera.android.httpclient.Header;

import java.util.HashMap;

/**
 * Fetches exercise images off the UI thread and keeps each one in memory by its url. Only the
 * first exercise's image is set on the button.
 */
public class ImageLoader {

    private HashMap<String, Bitmap> memoryCache = new HashMap<String, Bitmap>();
    private SubPlanoTreino firstExercise;

    public ImageLoader(Context context, SubPlanoTreino firstExercise)
    {
        this.firstExercise = firstExercise;
    }

    public void DisplayImage(final String url, final SubPlanoTreino exe, final ImageButton button)
    {
        // A hit is shown at once and sends no request, which LazyAdapterTest relies on in its
        // second pass.
        Bitmap bitmap = memoryCache.get(url);

        if( bitmap != null )
        {
            showImage(bitmap, exe, button);
            return;
        }

        RestClient.get(url, new BinaryHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] binaryData) {

                // decodeByteArray gives null for bytes that are not an image; then nothing is
                // cached or shown.
                Bitmap bitmap = BitmapFactory.decodeByteArray(binaryData, 0, binaryData.length);

                if( bitmap != null )
                {
                    memoryCache.put(url, bitmap);
                    showImage(bitmap, exe, button);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] binaryData, Throwable error) {
                // Only logged: nothing is cached, so the next call for this url fetches it again.
                Log.d("ImageLoader", "Falha ao obter " + url, error);
            }
        });
    }

    private void showImage(Bitmap bitmap, SubPlanoTreino exe, ImageButton button)
    {
        // Reference comparison: a clone of the first exercise with equal fields does not match.
        if( exe == firstExercise )
        {
            button.setImageBitmap(bitmap);
        }
    }
}
