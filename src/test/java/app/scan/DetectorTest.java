/*
 * Checks Detector, which searches outward from a seed box in a BitMatrix for a drawn shape and
 * returns four corner points, or throws NotFoundException. Plain JUnit is enough here because
 * BitMatrix needs no Android.
 */
package app.scan;

import static org.junit.Assert.*;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;

public class DetectorTest {

  private static void assertPoints(float[] xy, ResultPoint[] points) {
    assertEquals(4, points.length);
    for (int i = 0; i < 4; i++) {
      assertEquals(xy[2 * i], points[i].getX(), 0f);
      assertEquals(xy[2 * i + 1], points[i].getY(), 0f);
    }
  }

  @Test
  public void detectFindsFourCornersOfDrawnShape() throws Exception {
    BitMatrix image = new BitMatrix(100, 100);
    image.setRegion(30, 30, 40, 40);
    // corners 30 and 69, each moved one pixel inward: top-left, bottom-left, top-right, bottom-right
    assertPoints(new float[] {31, 31, 31, 68, 68, 31, 68, 68}, new Detector(image).detect());

    // a shape in the left half takes the other order
    BitMatrix left = new BitMatrix(100, 100);
    left.setRegion(10, 40, 20, 20);
    // The shape spans x 10..29 and y 40..59, and the seed box of size 10 sits at (20, 50). Each
    // point lies one pixel off a corner: for example, (9, 41) is beside (10, 40) and (30, 58) is
    // beside (29, 59).
    assertPoints(new float[] {9, 41, 11, 60, 28, 39, 30, 58}, new Detector(left, 10, 20, 50).detect());
  }

  @Test
  public void detectThrowsNotFound() throws Exception {
    BitMatrix image = new BitMatrix(100, 100);
    // seed box 15..25 x -2..8 leaves the image
    assertThrows(NotFoundException.class, () -> new Detector(image, 10, 20, 3));
    // nothing drawn: the box grows to the edge
    assertThrows(NotFoundException.class, () -> new Detector(image).detect());
    // a shape touching the edge
    image.setRegion(40, 40, 60, 20);
    // The region spans x 40..99, so it reaches the right edge.
    assertThrows(NotFoundException.class, () -> new Detector(image).detect());
  }
}
