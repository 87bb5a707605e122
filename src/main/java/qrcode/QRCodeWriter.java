/*
 * Renders text as a QR code into a BitMatrix of at least the requested size. encode checks the
 * arguments, takes the error correction level and quiet-zone width from hints, and has the ZXing
 * Encoder build the symbol. renderBitMatrix then scales the symbol by a whole-number factor and
 * centres it.
 */
package qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import com.google.zxing.common.BitMatrix;

import java.util.Map;

public final class QRCodeWriter implements Writer {

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height)
      throws WriterException {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType,?> hints)
      throws WriterException {

    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    if (format != BarcodeFormat.QR_CODE) {
      throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
    }

    // Zero is allowed and yields the symbol's natural size plus the quiet zone.
    if (width < 0 || height < 0) {
      throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' +
          height);
    }

    ErrorCorrectionLevel errorCorrectionLevel = ErrorCorrectionLevel.L;
    int quietZone = 4;
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        // Hint values go through toString, so an ErrorCorrectionLevel or its name such as "M" both
        // work. Likewise MARGIN accepts an Integer or a numeric string.
        errorCorrectionLevel = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) {
        quietZone = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }
    }

    QRCode code = Encoder.encode(contents, errorCorrectionLevel, hints);
    return renderBitMatrix(code, width, height, quietZone);
  }

  private static BitMatrix renderBitMatrix(QRCode code, int width, int height, int quietZone) {

    ByteMatrix input = code.getMatrix();
    // An encoded QRCode without a matrix ends rendering with IllegalStateException.
    if (input == null) {
      throw new IllegalStateException();
    }
    int inputWidth = input.getWidth();
    int inputHeight = input.getHeight();
    // The quiet zone is added on both sides, so a 21-module symbol with margin 4 needs 29.
    int qrWidth = inputWidth + (quietZone << 1);
    int qrHeight = inputHeight + (quietZone << 1);
    int outputWidth = Math.max(width, qrWidth);
    int outputHeight = Math.max(height, qrHeight);

    // Takes the largest whole scale that fits both ways. For 200x200 that is 200 / 29 = 6, so each
    // module is 6 pixels and the symbol is 126 pixels wide.
    int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);

    // Padding centres the symbol alone, so the quiet zone is whatever space is left: (200 - 126) /
    // 2 = 37 on the left.
    int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
    int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {

      for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {

        if (input.get(inputX, inputY) == 1) {
          // Each dark module fills a multiple-by-multiple square; light modules stay unset.
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }

    return output;
  }

}
