package qrcode;

import b6.a_2;
import b6.c_2;
import b6.d_2;
import b6.h_2;
import b6.l_2;
import b6.n_2;
import b6.p_2;
import b6.q_2;
import b6.r_2;

import c7.e_2;
import c7.i_2;

import j6.b_2;
import j6.g_2;

import java.util.List;
import java.util.Map;

/**
 * Reads a QR code from c_2 and fills the result with byte segments, error correction level and
 * structured-append data when the decoder supplies them.
 */
public class QRCodeReader implements n_2 {

  private static final r_2[] NO_POINTS = new r_2[0];

  private final e_2 decoder = new e_2();

  @Override
  public final p_2 a(c_2 image, Map<b6.e_2,?> hints)
      throws l_2, d_2, h_2 {

    j6.e_2 decoderResult;
    r_2[] points;
    // With PURE_BARCODE the image is sampled directly by sampleGrid, and there are no result
    // points, so the shared empty NO_POINTS array is used.
    if (hints != null && hints.containsKey(b6.e_2.PURE_BARCODE)) {
      b_2 bits = sampleGrid(image.a());
      decoderResult = decoder.c(bits, hints);
      points = NO_POINTS;
    } else {
      g_2 detectorResult = new d7.c_2(image.a()).e(hints);
      decoderResult = decoder.c(detectorResult.a(), hints);
      points = detectorResult.b();
    }

    if (decoderResult.d() instanceof i_2) {
      ((i_2) decoderResult.d()).a(points);
    }

    p_2 result = new p_2(decoderResult.h(),
                         decoderResult.e(),
                         points,
                         a_2.QR_CODE);

    List<byte[]> byteSegments = decoderResult.a();
    if (byteSegments != null) {
      result.h(q_2.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.b();
    if (ecLevel != null) {
      result.h(q_2.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    // The structured-append sequence and parity are only attached when decoderResult.i() is true.
    if (decoderResult.i()) {
      result.h(q_2.STRUCTURED_APPEND_SEQUENCE,
               decoderResult.g());
      result.h(q_2.STRUCTURED_APPEND_PARITY,
               decoderResult.f());
    }

    return result;
  }

  @Override
  public void reset() {

  }

  /**
   * Samples one bit per module from the box spanned by the top-left and bottom-right black pixels;
   * any shape check that fails throws l_2.a().
   */
  private static b_2 sampleGrid(b_2 image) throws l_2 {
    int[] leftTopBlack = image.o();
    int[] rightBottomBlack = image.g();
    if (leftTopBlack == null || rightBottomBlack == null) {
      throw l_2.a();
    }

    float moduleSize = computeModuleSize(leftTopBlack, image);

    int top = leftTopBlack[1];
    int bottom = rightBottomBlack[1];
    int left = leftTopBlack[0];
    int right = rightBottomBlack[0];


    if (left >= right || top >= bottom) {
      throw l_2.a();
    }
    // When the box is not square, right is rebuilt from the height, and it must stay below
    // image.p().
    if (bottom - top != right - left) {
      right = left + (bottom - top);
      if (right >= image.p()) {
        throw l_2.a();
      }
    }

    // Rounded module count. For example, a box from 0 to 209 with moduleSize 10 gives round(210 /
    // 10) = 21.
    int matrixWidth = Math.round((right - left + 1) / moduleSize);
    int matrixHeight = Math.round((bottom - top + 1) / moduleSize);
    if (matrixWidth <= 0 || matrixHeight <= 0) {
      throw l_2.a();
    }
    // The box is square here, so unequal counts can only come from rounding; that case throws.
    if (matrixHeight != matrixWidth) {

      throw l_2.a();
    }

    // Half a module inward moves each sample toward a module's centre. moduleSize 10 gives nudge 5
    // and samples at 5, 15, 25, and so on.
    int nudge = (int) (moduleSize / 2.0f);
    top += nudge;
    left += nudge;

    // If the last sample column passes right, left is pulled back by the overshoot. An overshoot
    // larger than nudge throws. Example: 5 + 200 - 209 = -4, so nothing shifts.
    int nudgedTooFarRight = left + (int) ((matrixWidth - 1) * moduleSize) - right;
    if (nudgedTooFarRight > 0) {
      if (nudgedTooFarRight > nudge) {

        throw l_2.a();
      }
      left -= nudgedTooFarRight;
    }

    int nudgedTooFarDown = top + (int) ((matrixHeight - 1) * moduleSize) - bottom;
    if (nudgedTooFarDown > 0) {
      if (nudgedTooFarDown > nudge) {

        throw l_2.a();
      }
      top -= nudgedTooFarDown;
    }

    b_2 bits = new b_2(matrixWidth, matrixHeight);
    for (int y = 0; y < matrixHeight; y++) {
      int iOffset = top + (int) (y * moduleSize);
      for (int x = 0; x < matrixWidth; x++) {
        if (image.f(left + (int) (x * moduleSize), iOffset)) {
          bits.s(x, y);
        }
      }
    }
    return bits;
  }

  /**
   * Walks the diagonal from the top-left black pixel and stops at the fifth colour change. That is
   * the first white after the 7-module finder pattern (1:1:3:1:1).
   */
  private static float computeModuleSize(int[] leftTopBlack, b_2 image)
      throws l_2 {
    int height = image.j();
    int width = image.p();
    int x = leftTopBlack[0];
    int y = leftTopBlack[1];
    boolean inBlack = true;
    int transitions = 0;
    while (x < width && y < height) {
      if (inBlack != image.f(x, y)) {
        if (++transitions == 5) {
          break;
        }
        inBlack = !inBlack;
      }
      x++;
      y++;
    }
    // Reaching an edge before five changes throws.
    if (x == width || y == height) {
      throw l_2.a();
    }

    // Example: a stop 70 pixels along the diagonal gives 70 / 7 = 10.0 pixels per module.
    return (x - leftTopBlack[0]) / 7.0f;
  }

}
