/*
 * Tests the scan flow from a decoded code to its confirmation. cameraSees encodes text as a QR PNG
 * and puts the file's path in the system property yny.scan.image. The test then expects
 * ScanCodeActivity to forward the decoded text to ScanResultActivity under the "result" extra.
 * noCamera clears the property after each test, so a later test never inherits an image.
 */
package me.torravel.yny.personalcenter;

import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nongwei.nongwapplication.R;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends PersonalCenterTestBase {

    @After
    public void noCamera() {
        System.clearProperty("yny.scan.image");
    }

    private static void cameraSees(String text) throws Exception {
        // A 300×300 module grid. Each true cell is painted black and each false cell white, one
        // pixel per cell.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // A temp file that is deleted when the JVM exits, so repeated runs leave nothing behind.
        File file = File.createTempFile("scan", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        System.setProperty("yny.scan.image", file.getAbsolutePath());
    }

    @Test
    public void aScannedCodeIsConfirmedByTheLoggedInUser() throws Exception {
        login("13800138000", "123456");
        cameraSees("a1b2c3d4-guid");
        ScanCodeActivity scan = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        // Lets the scanner decode and start the result screen before the test reads the next
        // started intent.
        shadowOf(getMainLooper()).idle();
        Intent started = shadowOf(scan).getNextStartedActivity();
        assertEquals(ScanResultActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("a1b2c3d4-guid", started.getStringExtra("result"));

        // The result screen is built with the very intent the scanner produced, so it sees the
        // same "result" extra.
        ScanResultActivity result = Robolectric.buildActivity(ScanResultActivity.class, started).setup().get();
        result.findViewById(R.id.confirm_tv).performClick();
        waitUntil(result::isFinishing);
    }

    @Test
    public void aRefusedConfirmationKeepsTheScreenOpen() {
        // No one logs in during this test, so confirming is refused with the expired-login toast
        // and the screen stays open.
        Intent intent = new Intent().putExtra("result", "a1b2c3d4-guid");
        ScanResultActivity result = Robolectric.buildActivity(ScanResultActivity.class, intent).setup().get();
        result.findViewById(R.id.confirm_tv).performClick();
        waitUntil(() -> toasts().contains("登录已失效，请重新登录"));
        assertFalse(result.isFinishing());
    }
}
