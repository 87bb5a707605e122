/*
 * Encodes text with QRCodeWriter and reads it back with QRCodeReader. It covers the writer's size,
 * quiet zone and hints, the reader's pure mode (which takes the whole image as the code) against
 * its finder-pattern detection, and NotFoundException on a blank image. The bitmap helper turns a
 * BitMatrix into an RGB luminance image, so decoding goes through a real binarizer.
 */
package qrcode;

import static org.junit.Assert.*;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

import org.junit.Test;

public class QRCodeTest {

  /**
   * Assumes a square matrix, since only the width is read. Set bits become black pixels and clear
   * bits white, and transpose swaps x and y, mirroring the code across its main diagonal.
   */
  private static BinaryBitmap bitmap(BitMatrix m, boolean transpose) {
    int w = m.getWidth();
    int[] px = new int[w * w];
    for (int i = 0; i < px.length; i++) {
      px[i] = (transpose ? m.get(i / w, i % w) : m.get(i % w, i / w)) ? 0xFF000000 : 0xFFFFFFFF;
    }
    return new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, w, px)));
  }

  @Test
  public void writerEncodesToAskedSizeWithQuietZoneAndHints() throws Exception {
    QRCodeWriter writer = new QRCodeWriter();
    // 21 modules + 8 of quiet zone = 29: scale 3, padding (100 - 63) / 2 = 18
    BitMatrix m = writer.encode("hello", BarcodeFormat.QR_CODE, 100, 100);
    assertEquals(100, m.getWidth());
    assertEquals(100, m.getHeight());
    assertArrayEquals(new int[] {18, 18}, m.getTopLeftOnBit());

    BitMatrix bare = writer.encode("hello", BarcodeFormat.QR_CODE, 0, 0,
        Map.of(EncodeHintType.MARGIN, 0, EncodeHintType.ERROR_CORRECTION, "H"));
    // With margin 0 and a requested size of 0, the matrix shrinks to the code's 21 modules at one
    // pixel each.
    assertEquals(21, bare.getWidth());
    assertArrayEquals(new int[] {0, 0}, bare.getTopLeftOnBit());
    Result r = new QRCodeReader().decode(bitmap(bare, false), Map.of(DecodeHintType.PURE_BARCODE, true));
    // The H passed as text in the hint comes back as the decoded error correction level.
    assertEquals("H", r.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));

    // Empty contents, a format other than QR_CODE and a negative size are all rejected.
    assertThrows(IllegalArgumentException.class, () -> writer.encode("", BarcodeFormat.QR_CODE, 10, 10));
    assertThrows(IllegalArgumentException.class, () -> writer.encode("x", BarcodeFormat.EAN_13, 10, 10));
    assertThrows(IllegalArgumentException.class, () -> writer.encode("x", BarcodeFormat.QR_CODE, -1, 10));
  }

  @Test
  public void readerDecodesPureAndThroughDetector() throws Exception {
    BitMatrix m = new QRCodeWriter().encode("hello", BarcodeFormat.QR_CODE, 100, 100);
    QRCodeReader reader = new QRCodeReader();

    Result pure = reader.decode(bitmap(m, false), Map.of(DecodeHintType.PURE_BARCODE, true));
    assertEquals("hello", pure.getText());
    assertEquals(BarcodeFormat.QR_CODE, pure.getBarcodeFormat());
    // Pure mode reports no result points, and with no error correction hint the writer used L.
    assertEquals(0, pure.getResultPoints().length);
    assertEquals("L", pure.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));

    Result found = reader.decode(bitmap(m, false));
    assertEquals("hello", found.getText());
    assertEquals(3, found.getResultPoints().length);
    assertArrayEquals("hello".getBytes(), ((java.util.List<byte[]>) found.getResultMetadata()
        .get(ResultMetadataType.BYTE_SEGMENTS)).get(0));
    // finder centres: bottom-left, top-left, top-right (3.5 modules of 3 pixels from the code's edge)
    assertEquals(28.5f, found.getResultPoints()[0].getX(), 0.5f);
    // The bottom-left centre is 3.5 modules from the left and bottom of the 63-pixel code spanning
    // 18..80: x = 18 + 3.5 * 3 = 28.5 and y = 18 + 17.5 * 3 = 70.5.
    assertEquals(70.5f, found.getResultPoints()[0].getY(), 0.5f);

    // a mirrored code is read mirrored, and the first and last points are swapped back
    Result mirrored = reader.decode(bitmap(m, true));
    assertEquals("hello", mirrored.getText());
    // Transposing swaps the coordinates, so the first point reads (70.5, 28.5).
    assertEquals(70.5f, mirrored.getResultPoints()[0].getX(), 0.5f);
    assertEquals(28.5f, mirrored.getResultPoints()[0].getY(), 0.5f);
  }

  @Test
  public void readerFindsNothingOnBlankImage() {
    BinaryBitmap blank = bitmap(new BitMatrix(60, 60), false);
    QRCodeReader reader = new QRCodeReader();
    assertThrows(NotFoundException.class, () -> reader.decode(blank, Map.of(DecodeHintType.PURE_BARCODE, true)));
    assertThrows(NotFoundException.class, () -> reader.decode(blank));
  }
}
