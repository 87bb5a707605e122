/*
 * Decodes one QR code from a binarized image with the ZXing Decoder. When the PURE_BARCODE hint is
 * present, decode samples the module grid straight from the black pixels. Otherwise it runs the
 * Detector to locate and straighten the symbol first. Either way the bit grid goes to this
 * reader's Decoder, and the result points come from the detector or are empty.
 */
package qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.qrcode.decoder.Decoder;
import com.google.zxing.qrcode.decoder.QRCodeDecoderMetaData;
import com.google.zxing.qrcode.detector.Detector;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.DetectorResult;

import java.util.List;
import java.util.Map;

/**
 * Reads a QR code from a BinaryBitmap and fills the result with byte segments, error correction level and
 * structured-append data when the decoder supplies them.
 */
public class QRCodeReader implements Reader {

  /**
   * Empty array used as the result points in pure mode, where no finder positions are known.
   */
  private static final ResultPoint[] NO_POINTS = new ResultPoint[0];

  private final Decoder decoder = new Decoder();

  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    return decode(image, null);
  }

  @Override
  public final Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, ChecksumException, FormatException {

    DecoderResult decoderResult;
    ResultPoint[] points;
    // Only the presence of PURE_BARCODE is checked, not its value.
    if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      BitMatrix bits = sampleGrid(image.getBlackMatrix());
      decoderResult = decoder.decode(bits, hints);
      points = NO_POINTS;
    } else {
      // detect throws NotFoundException when it cannot locate the finder patterns.
      DetectorResult detectorResult = new Detector(image.getBlackMatrix()).detect(hints);
      decoderResult = decoder.decode(detectorResult.getBits(), hints);
      points = detectorResult.getPoints();
    }

    // When the decoder read the symbol mirrored, its metadata adjusts the points to match.
    if (decoderResult.getOther() instanceof QRCodeDecoderMetaData) {
      ((QRCodeDecoderMetaData) decoderResult.getOther()).applyMirroredCorrection(points);
    }

    Result result = new Result(decoderResult.getText(),
                         decoderResult.getRawBytes(),
                         points,
                         BarcodeFormat.QR_CODE);

    List<byte[]> byteSegments = decoderResult.getByteSegments();
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    // The structured-append sequence and parity are only attached when decoderResult.hasStructuredAppend() is true.
    if (decoderResult.hasStructuredAppend()) {
      result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_SEQUENCE,
               decoderResult.getStructuredAppendSequenceNumber());
      result.putMetadata(ResultMetadataType.STRUCTURED_APPEND_PARITY,
               decoderResult.getStructuredAppendParity());
    }

    return result;
  }

  /**
   * The reader keeps no per-image state, so reset clears nothing.
   */
  @Override
  public void reset() {

  }

  /**
   * Samples one bit per module from the box spanned by the top-left and bottom-right black pixels;
   * any shape check that fails throws NotFoundException.
   */
  private static BitMatrix sampleGrid(BitMatrix image) throws NotFoundException {
    // Both corner lookups return null for an image with no black pixel.
    int[] leftTopBlack = image.getTopLeftOnBit();
    int[] rightBottomBlack = image.getBottomRightOnBit();
    if (leftTopBlack == null || rightBottomBlack == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    float moduleSize = computeModuleSize(leftTopBlack, image);

    int top = leftTopBlack[1];
    int bottom = rightBottomBlack[1];
    int left = leftTopBlack[0];
    int right = rightBottomBlack[0];


    // A zero-width or zero-height box cannot hold a symbol.
    if (left >= right || top >= bottom) {
      throw NotFoundException.getNotFoundInstance();
    }
    // When the box is not square, right is rebuilt from the height, and it must stay below
    // image.getWidth().
    if (bottom - top != right - left) {
      right = left + (bottom - top);
      if (right >= image.getWidth()) {
        throw NotFoundException.getNotFoundInstance();
      }
    }

    // With moduleSize 4 and a 21-module symbol spanning pixels 10 to 93, (93 - 10 + 1) / 4 = 21
    // modules each way.
    int matrixWidth = Math.round((right - left + 1) / moduleSize);
    int matrixHeight = Math.round((bottom - top + 1) / moduleSize);
    if (matrixWidth <= 0 || matrixHeight <= 0) {
      throw NotFoundException.getNotFoundInstance();
    }
    if (matrixHeight != matrixWidth) {

      throw NotFoundException.getNotFoundInstance();
    }

    // Moves the sample point from a module's corner to its centre. With moduleSize 4 the nudge is
    // 2, so column x is sampled at left + 2 + 4x.
    int nudge = (int) (moduleSize / 2.0f);
    top += nudge;
    left += nudge;

    // Checks where the last sample column lands against right. In the example, 12 + 80 - 93 = -1,
    // so nothing moves. An overshoot of up to nudge pixels is pulled back; a larger one throws.
    int nudgedTooFarRight = left + (int) ((matrixWidth - 1) * moduleSize) - right;
    if (nudgedTooFarRight > 0) {
      if (nudgedTooFarRight > nudge) {

        throw NotFoundException.getNotFoundInstance();
      }
      left -= nudgedTooFarRight;
    }

    int nudgedTooFarDown = top + (int) ((matrixHeight - 1) * moduleSize) - bottom;
    if (nudgedTooFarDown > 0) {
      if (nudgedTooFarDown > nudge) {

        throw NotFoundException.getNotFoundInstance();
      }
      top -= nudgedTooFarDown;
    }

    // One bit per module, set where the sampled pixel is black.
    BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
    for (int y = 0; y < matrixHeight; y++) {
      int iOffset = top + (int) (y * moduleSize);
      for (int x = 0; x < matrixWidth; x++) {
        if (image.get(left + (int) (x * moduleSize), iOffset)) {
          bits.set(x, y);
        }
      }
    }
    return bits;
  }

  /**
   * Walks the diagonal from the top-left black pixel through the finder pattern, whose rings run
   * 1:1:3:1:1 modules, so the fifth colour change falls 7 modules in. With 4-pixel modules the
   * changes come at 4, 8, 20, 24 and 28 pixels, which gives 28 / 7 = 4.
   */
  private static float computeModuleSize(int[] leftTopBlack, BitMatrix image)
      throws NotFoundException {
    int height = image.getHeight();
    int width = image.getWidth();
    int x = leftTopBlack[0];
    int y = leftTopBlack[1];
    boolean inBlack = true;
    int transitions = 0;
    while (x < width && y < height) {
      if (inBlack != image.get(x, y)) {
        if (++transitions == 5) {
          break;
        }
        inBlack = !inBlack;
      }
      x++;
      y++;
    }
    // Reaching the image edge before the fifth change means no full finder pattern lay on the
    // diagonal.
    if (x == width || y == height) {
      throw NotFoundException.getNotFoundInstance();
    }

    return (x - leftTopBlack[0]) / 7.0f;
  }

}
