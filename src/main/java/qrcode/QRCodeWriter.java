package qrcode;

import b6.a_2;
import b6.g_2;
import b6.t_2;
import b6.u_2;

import c7.f_2;

import e7.c_2;

import j6.b_2;

import java.util.Map;

public final class QRCodeWriter implements t_2 {

  @Override
  public b_2 a(String contents, a_2 format, int width, int height, Map<g_2,?> hints)
      throws u_2 {

    // Empty contents are rejected before any encoding.
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != a_2.QR_CODE) {
      throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
    }

    // Zero is allowed. The output is then sized to the code plus its quiet zone.
    if (width < 0 || height < 0) {
      throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' +
          height);
    }

    // The defaults are level L and a 4-module quiet zone. Hint values go through toString, so an
    // unknown level name or a non-numeric margin throws.
    f_2 errorCorrectionLevel = f_2.L;
    int quietZone = 4;
    if (hints != null) {
      if (hints.containsKey(g_2.ERROR_CORRECTION)) {
        errorCorrectionLevel = f_2.valueOf(hints.get(g_2.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(g_2.MARGIN)) {
        quietZone = Integer.parseInt(hints.get(g_2.MARGIN).toString());
      }
    }

    e7.f_2 code = c_2.n(contents, errorCorrectionLevel, hints);
    return renderBitMatrix(code, width, height, quietZone);
  }

  private static b_2 renderBitMatrix(e7.f_2 code, int width, int height, int quietZone) {

    e7.b_2 input = code.a();
    if (input == null) {
      throw new IllegalStateException();
    }
    int inputWidth = input.e();
    int inputHeight = input.d();
    // The quiet zone is added on both sides.
    int qrWidth = inputWidth + (quietZone << 1);
    int qrHeight = inputHeight + (quietZone << 1);
    int outputWidth = Math.max(width, qrWidth);
    int outputHeight = Math.max(height, qrHeight);

    // One whole-number scale serves both axes. Example: 21 modules plus 8 gives 29, width 100
    // gives multiple 3, and leftPadding (100 - 63) / 2 = 18.
    int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);

    // Padding is computed from the bare code, so the quiet zone sits inside it.
    int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
    int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

    b_2 output = new b_2(outputWidth, outputHeight);

    for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {

      for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {

        if (input.b(inputX, inputY) == 1) {
          output.t(outputX, outputY, multiple, multiple);
        }
      }
    }

    return output;
  }

}
