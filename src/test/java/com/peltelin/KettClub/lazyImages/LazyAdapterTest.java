/*
 * Tests LazyAdapter's image loading against a TestServer, and the clone methods of two exercise
 * subtypes. The first test builds a plan of a stretch, a null entry and a cardio exercise, and
 * serves an image of a distinct size for each. It then checks that each url is requested once,
 * even after a second pass, and that the button keeps the first exercise's image. The second test
 * compares every getter of each clone with the original.
 */
package com.peltelin.KettClub.lazyImages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageButton;

import com.peltelin.KettClub.TestServer;
import com.peltelin.KettClub.library.Alongamentos;
import com.peltelin.KettClub.library.CardioFitness;
import com.peltelin.KettClub.library.ListaPlanoTreino;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LazyAdapterTest {

    /**
     * Prefix that the expected image urls share: the folder follows the exercise type and the file
     * follows idExercicio, so "7" becomes alongamentos/7.png.
     */
    private static final String IMAGES = "/VirtualGYM/images/KettClub/exercises/";

    private final Alongamentos alongamento = new Alongamentos('A', "Alongamento", "1", "2", "30s", "f1", "esp1", "7", "Peitoral", "obs1");
    private final CardioFitness cardio = new CardioFitness('B', "Passadeira", "2", "10min", "8", "3", "140", "f2", "esp2", "9", "obs2");

    /**
     * Encodes a blank PNG of the given size; the two sizes show which image reached the button.
     */
    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", out);
        return out.toByteArray();
    }

    /**
     * The condition only becomes true with time, so waitFor keeps idling the main looper for about
     * 300 ms and any queued callbacks are delivered.
     */
    private static void settle() throws InterruptedException {
        long until = System.currentTimeMillis() + 300;
        TestServer.waitFor(() -> System.currentTimeMillis() > until);
    }

    @Test
    public void fetchesEachExerciseImageOnceAndShowsTheFirst() throws Exception {
        TestServer server = new TestServer();
        try {
            server.replies.put(IMAGES + "alongamentos/7.png", png(3, 5));
            server.replies.put(IMAGES + "cardioFitness/9.png", png(8, 2));
            ListaPlanoTreino plano = new ListaPlanoTreino();
            plano.adicionarExercicio(alongamento);
            // The null entry is expected to be skipped: only two requests may arrive.
            plano.adicionarExercicio(null);
            plano.adicionarExercicio(cardio);
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ImageButton button = new ImageButton(activity);

            // Construction alone is expected to start the fetches; alongamento is the first
            // exercise, whose image goes on the button.
            LazyAdapter adapter = new LazyAdapter(activity, plano, button, alongamento);
            TestServer.waitFor(() -> server.requests.size() == 2 && button.getDrawable() != null);
            settle(); // the second reply reaches memory too
            // From memory this time, in plan order: no request, and the cardio image must not replace the first.
            adapter.getImagesOfExercises();
            settle();

            // A GET has an empty body, so each record ends in a space that trim drops; sorting
            // removes any effect of arrival order.
            List<String> asked = server.requests.stream().map(r -> r.trim()).sorted().collect(Collectors.toList());
            assertEquals(Arrays.asList(IMAGES + "alongamentos/7.png", IMAGES + "cardioFitness/9.png"), asked);
            Bitmap shown = ((BitmapDrawable) button.getDrawable()).getBitmap();
            // 3 by 5 is alongamento's image; cardio's 8 by 2 here would mean it replaced the
            // first.
            assertEquals(3, shown.getWidth());
            assertEquals(5, shown.getHeight());
        } finally {
            // Kept in finally so kettclub.server is cleared even when an assertion fails.
            server.stop();
        }
    }

    @Test
    public void cloneCopiesEveryField() {
        Alongamentos a = alongamento.clone();
        // The clone must be a new object whose field values all match, compared in constructor
        // order.
        assertNotSame(alongamento, a);
        assertEquals(Arrays.asList('A', "Alongamento", "1", "2", "30s", "f1", "esp1", "7", "Peitoral", "obs1"),
                Arrays.asList(a.getPlano(), a.getNome(), a.getSequencia(), a.getSeries(), a.getTempo(), a.getFigura(),
                        a.getEspecificacao(), a.getIdExercicio(), a.getMusculoAgonista(), a.getObservacoes()));

        CardioFitness c = cardio.clone();
        assertNotSame(cardio, c);
        assertEquals(Arrays.asList('B', "Passadeira", "2", "10min", "8", "3", "140", "f2", "esp2", "9", "obs2"),
                Arrays.asList(c.getPlano(), c.getNome(), c.getSequencia(), c.getTempo(), c.getVelocidade(),
                        c.getInclinacaoNivel(), c.getFCT(), c.getFigura(), c.getEspecificacao(), c.getIdExercicio(),
                        c.getObservacoes()));
    }
}
