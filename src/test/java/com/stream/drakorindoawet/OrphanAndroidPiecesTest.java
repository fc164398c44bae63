/*
 * Runs under Robolectric with native graphics, so org.json and Drawable behave as they do on a
 * device. The first test checks a JSON helper. A copy must be deep, and a stripping copy leaves
 * out the key stripped in this input. Merges write source values over target values, and a null
 * source changes nothing. The second test writes real files into a temporary folder. It expects a
 * success Outcome holding a Drawable of the image's size, or a failure Outcome whose exception
 * message or type tells the cases apart: a missing file, an unreachable https source, and content
 * that is not an image.
 */
package com.stream.drakorindoawet;

import static org.junit.Assert.*;

import android.graphics.drawable.Drawable;

import com.ironsource.adqualitysdk.sdk.json.JsonUtils;
import com.ironsource.sdk.utils.a.c;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.ConnectException;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.Outcome;

/** The computing orphan pieces that need Android types (org.json, Drawable). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrphanAndroidPiecesTest {
    /**
     * A fresh folder is created for each test and removed after it.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void jsonCopyAndMerge() throws Exception {
        JSONObject source = new JSONObject("{\"a\":1,\"stripped\":true,\"o\":{\"x\":[1,2]}}");
        JSONObject copy = JsonUtils.copyJsonObject(source);
        assertEquals(source.toString(), copy.toString());
        copy.getJSONObject("o").put("x", 0);
        // Changing x in the copy leaves the source's [1,2] in place, so nested objects were copied
        // rather than shared.
        assertEquals("[1,2]", source.getJSONObject("o").get("x").toString());
        JSONObject stripped = JsonUtils.copyJsonObjectStripping(source, true);
        assertFalse(stripped.has("stripped"));
        assertEquals(1, stripped.getInt("a"));
        // A null source gives an empty object rather than an exception.
        assertEquals(0, JsonUtils.copyJsonObject(null).length());

        JSONObject target = new JSONObject("{\"a\":0,\"b\":2}");
        // The merge keeps b=2, takes a=1 from source over the target's a=0, and adds stripped and
        // o.
        JsonUtils.mergeJsonObjects(target, source);
        assertEquals(new JSONObject("{\"a\":1,\"b\":2,\"stripped\":true,\"o\":{\"x\":[1,2]}}").toString(),
                target.toString());
        JsonUtils.mergeJsonObjects(target, null);
        // Merging null leaves the four keys untouched.
        assertEquals(4, target.length());
        JSONObject strippedTarget = new JSONObject("{\"b\":2}");
        // The stripping merge adds every source key except stripped.
        JsonUtils.mergeJsonObjectsStripping(strippedTarget, source, true);
        assertEquals(new JSONObject("{\"b\":2,\"a\":1,\"o\":{\"x\":[1,2]}}").toString(),
                strippedTarget.toString());
    }

    @Test
    public void drawableLoaderReadsFilesAndReportsFailures() throws Exception {
        File png = folder.newFile("pic.png");
        // A blank 3×2 ARGB PNG is enough, since only the resulting size is checked.
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB), "png", png);
        Outcome loaded = (Outcome) new c().a(png.getPath());
        assertFalse(loaded.isFailure());
        Drawable drawable = (Drawable) loaded.getOrNull();
        assertEquals(3, drawable.getIntrinsicWidth());
        assertEquals(2, drawable.getIntrinsicHeight());

        // A missing file is reported as a failure Outcome with a message rather than thrown.
        Outcome missing = (Outcome) new c().a(new File(folder.getRoot(), "none.png").getPath());
        assertTrue(missing.isFailure());
        assertEquals("file does not exists", missing.exceptionOrNull().getMessage());
        // Plain http is taken as a file path; https is streamed (here from a closed port).
        assertEquals("file does not exists",
                ((Outcome) new c().a("http://127.0.0.1:1/pic.png")).exceptionOrNull().getMessage());
        // Port 1 on localhost is expected to refuse the connection, so the https path fails with
        // ConnectException.
        assertTrue(((Outcome) new c().a("https://127.0.0.1:1/pic.png")).exceptionOrNull()
                instanceof ConnectException);
        // The file exists and carries a .png name but holds text, so it passes the existence check
        // and fails at decoding.
        File notImage = folder.newFile("text.png");
        java.nio.file.Files.writeString(notImage.toPath(), "not an image");
        assertEquals("failed to create a drawable",
                ((Outcome) new c().a(notImage.getPath())).exceptionOrNull().getMessage());
    }
}
