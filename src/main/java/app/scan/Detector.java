package app.scan;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.detector.MathUtils;

/**
 * Grows a rectangle from a seed box until its sides are clear of set pixels, then looks for one
 * point near each of its four corners.
 */
public final class Detector {
   private final BitMatrix image;
   private final int width;
   private final int height;
   private final int left;
   private final int right;
   private final int top;
   private final int bottom;

   public Detector(BitMatrix image) throws NotFoundException {
      // Seed box of size 10, centred at image.getWidth()/2, image.getHeight()/2. The other
      // constructor stores those values as width and height.
      this(image, 10, image.getWidth() / 2, image.getHeight() / 2);
   }

   public Detector(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
      this.image = image;
      this.height = image.getHeight();
      this.width = image.getWidth();
      // Example: initSize 10 and x 100 give left 95 and right 105. An odd size loses one, so 11
      // also gives a half size of 5.
      int halfsize = initSize / 2;
      this.left = x - halfsize;
      this.right = x + halfsize;
      this.top = y - halfsize;
      this.bottom = y + halfsize;
      // The whole seed box must lie inside the image, or NotFoundException is thrown.
      if (this.top >= 0 && this.left >= 0 && this.bottom < this.height && this.right < this.width) {
      } else {
         throw NotFoundException.getNotFoundInstance();
      }
   }

   private ResultPoint[] adjustCorners(ResultPoint bottomRight, ResultPoint bottomLeft, ResultPoint topRight, ResultPoint topLeft) {
      float bottomRightX = bottomRight.getX();
      float bottomRightY = bottomRight.getY();
      float bottomLeftX = bottomLeft.getX();
      float bottomLeftY = bottomLeft.getY();
      float topRightX = topRight.getX();
      float topRightY = topRight.getY();
      float topLeftX = topLeft.getX();
      float topLeftY = topLeft.getY();
      // The half of the width that the bottom-right point falls in picks the nudge direction.
      // Each coordinate moves by exactly one pixel.
      return bottomRightX < this.width / 2.0F ? new ResultPoint[]{new ResultPoint(topLeftX - 1.0F, topLeftY + 1.0F), new ResultPoint(bottomLeftX + 1.0F, bottomLeftY + 1.0F), new ResultPoint(topRightX - 1.0F, topRightY - 1.0F), new ResultPoint(bottomRightX + 1.0F, bottomRightY - 1.0F)} : new ResultPoint[]{new ResultPoint(topLeftX + 1.0F, topLeftY + 1.0F), new ResultPoint(bottomLeftX + 1.0F, bottomLeftY - 1.0F), new ResultPoint(topRightX - 1.0F, topRightY + 1.0F), new ResultPoint(bottomRightX - 1.0F, bottomRightY - 1.0F)};
   }

   /**
    * Checks coordinates start through end inclusive, at coordinate fixed on the other axis. When
    * start > end the range is empty and the result is false.
    */
   private boolean hasBlackAlongLine(int start, int end, int fixed, boolean horizontal) {
      int j;
      if (horizontal) {
         for(j = start; j <= end; ++j) {
            if (this.image.get(j, fixed)) {
               return true;
            }
         }
      } else {
         for(j = start; j <= end; ++j) {
            if (this.image.get(fixed, j)) {
               return true;
            }
         }
      }

      return false;
   }

   private ResultPoint findPointOnLine(float x, float y, float x1, float y1) {
      float d = MathUtils.distance(x, y, x1, y1);
      int range = MathUtils.round(d);
      float xslope = (x1 - x) / range;
      float yslope = (y1 - y) / range;

      // Returns the first sampled point that is set in the image, or null. There are no samples when
      // range is 0 or less.
      for(int i = 0; i < range; ++i) {
         int pX = MathUtils.round(i * xslope + x);
         int pY = MathUtils.round(i * yslope + y);
         if (this.image.get(pX, pY)) {
            return new ResultPoint(pX, pY);
         }
      }

      return null;
   }

   public ResultPoint[] detect() throws NotFoundException {
      int left = this.left;
      int right = this.right;
      int top = this.top;
      int bottom = this.bottom;
      boolean anySideMoved = false;
      boolean borderHasBlack = true;
      boolean blackFoundRight = false;
      boolean blackFoundLeft = false;
      boolean blackFoundBottom = false;
      boolean blackFoundTop = false;
      boolean failureState = false;

      int offset;
      // Push each side of the rectangle outward while black pixels remain on it
      boolean sideMoved = true;
      while (sideMoved) {
         sideMoved = false;
         borderHasBlack = true;

         // A side keeps moving while its line has set pixels, and before its first hit it also
         // moves past clear lines. The blackFound flags are never reset, so in later passes a side
         // stops at the first clear line.
         while((borderHasBlack || !blackFoundRight) && right < this.width) {
            borderHasBlack = this.hasBlackAlongLine(top, bottom, right, false);
            if (borderHasBlack) {
               ++right;
               blackFoundRight = true;
               sideMoved = true;
            } else if (!blackFoundRight) {
               ++right;
            }
         }

         // Reaching the image edge ends the search, and NotFoundException is thrown below.
         if (right >= this.width) {
            failureState = true;
            break;
         }

         borderHasBlack = true;
         while ((borderHasBlack || !blackFoundBottom) && bottom < this.height) {
            borderHasBlack = this.hasBlackAlongLine(left, right, bottom, true);
            if (borderHasBlack) {
               ++bottom;
               blackFoundBottom = true;
               sideMoved = true;
            } else if (!blackFoundBottom) {
               ++bottom;
            }
         }

         if (bottom >= this.height) {
            failureState = true;
            break;
         }

         borderHasBlack = true;
         while ((borderHasBlack || !blackFoundLeft) && left >= 0) {
            borderHasBlack = this.hasBlackAlongLine(top, bottom, left, false);
            if (borderHasBlack) {
               --left;
               blackFoundLeft = true;
               sideMoved = true;
            } else if (!blackFoundLeft) {
               --left;
            }
         }

         if (left < 0) {
            failureState = true;
            break;
         }

         borderHasBlack = true;
         while ((borderHasBlack || !blackFoundTop) && top >= 0) {
            borderHasBlack = this.hasBlackAlongLine(left, right, top, true);
            if (borderHasBlack) {
               --top;
               sideMoved = true;
               blackFoundTop = true;
            } else if (!blackFoundTop) {
               --top;
            }
         }

         if (top < 0) {
            failureState = true;
            break;
         }

         // Another pass runs whenever any side moved. The loop ends after a pass in which no side
         // moved.
         if (sideMoved) {
            anySideMoved = true;
         }
      }

      if (!failureState && anySideMoved) {
         int width = right - left;
         ResultPoint bottomLeft = null;

         // Diagonals at a growing offset cut across the bottom-left corner, and the first hit
         // wins. All four searches are bounded by the horizontal extent right - left.
         for(offset = 1; bottomLeft == null && offset < width; ++offset) {
            bottomLeft = this.findPointOnLine(left, bottom - offset, left + offset, bottom);
         }

         if (bottomLeft == null) {
            throw NotFoundException.getNotFoundInstance();
         } else {
            ResultPoint topLeft = null;

            for(offset = 1; topLeft == null && offset < width; ++offset) {
               topLeft = this.findPointOnLine(left, top + offset, left + offset, top);
            }

            if (topLeft == null) {
               throw NotFoundException.getNotFoundInstance();
            } else {
               ResultPoint topRight = null;

               for(offset = 1; topRight == null && offset < width; ++offset) {
                  topRight = this.findPointOnLine(right, top + offset, right - offset, top);
               }

               if (topRight == null) {
                  throw NotFoundException.getNotFoundInstance();
               } else {
                  ResultPoint bottomRight = null;

                  for(offset = 1; bottomRight == null && offset < width; ++offset) {
                     bottomRight = this.findPointOnLine(right, bottom - offset, right - offset, bottom);
                  }

                  if (bottomRight == null) {
                     throw NotFoundException.getNotFoundInstance();
                  } else {
                     return this.adjustCorners(bottomRight, bottomLeft, topRight, topLeft);
                  }
               }
            }
         }
      } else {
         throw NotFoundException.getNotFoundInstance();
      }
   }
}
