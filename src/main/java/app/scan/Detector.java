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
      // Seed box of size 10 ('\n' is char 10), centred at image.getWidth()/2, image.getHeight()/2. The other
      // constructor stores those values as width and height.
      this(image, '\n', image.getWidth() / 2, image.getHeight() / 2);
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

   private ResultPoint[] adjustCorners(ResultPoint al, ResultPoint ac, ResultPoint tl, ResultPoint tc) {
      float alX = al.getX();
      float alY = al.getY();
      float acX = ac.getX();
      float acY = ac.getY();
      float tlX = tl.getX();
      float tlY = tl.getY();
      float tcX = tc.getX();
      float tcY = tc.getY();
      // The half of the width that the first argument falls in picks the nudge direction. Each
      // coordinate moves by exactly one pixel.
      return alX < (float)this.width / 2.0F ? new ResultPoint[]{new ResultPoint(tcX - 1.0F, tcY + 1.0F), new ResultPoint(acX + 1.0F, acY + 1.0F), new ResultPoint(tlX - 1.0F, tlY - 1.0F), new ResultPoint(alX + 1.0F, alY - 1.0F)} : new ResultPoint[]{new ResultPoint(tcX + 1.0F, tcY + 1.0F), new ResultPoint(acX + 1.0F, acY - 1.0F), new ResultPoint(tlX - 1.0F, tlY + 1.0F), new ResultPoint(alX - 1.0F, alY - 1.0F)};
   }

   /**
    * Checks coordinates fixed through start inclusive, at coordinate end on the other axis. When
    * fixed > start the range is empty and the result is false.
    */
   private boolean hasBlackAlongLine(int fixed, int start, int end, boolean horizontal) {
      int j;
      if (horizontal) {
         for(j = fixed; j <= start; ++j) {
            if (this.image.get(j, end)) {
               return true;
            }
         }
      } else {
         for(j = fixed; j <= start; ++j) {
            if (this.image.get(end, j)) {
               return true;
            }
         }
      }

      return false;
   }

   private ResultPoint findPointOnLine(float x, float y, float x1, float y1) {
      float d = MathUtils.distance(x, y, x1, y1);
      int range = MathUtils.round(d);
      float xslope = (x1 - x) / (float)range;
      float yslope = (y1 - y) / (float)range;

      // Returns the first sampled point where image.f is true, or null. There are no samples when
      // range is 0 or less.
      for(int i = 0; i < range; ++i) {
         int pX = MathUtils.round((float)i * xslope + x);
         int pY = MathUtils.round((float)i * yslope + y);
         if (this.image.get(pX, pY)) {
            return new ResultPoint((float)pX, (float)pY);
         }
      }

      return null;
   }

   public ResultPoint[] detect() throws NotFoundException {
      int left = this.left;
      int right = this.right;
      int top = this.top;
      int bottom = this.bottom;
      boolean foundAllCorners = false;
      boolean drift = true;
      boolean driftLastRotate = false;
      boolean driftLastScale = false;
      boolean driftLastX = false;
      boolean driftLastY = false;
      boolean failureState = false;

      int xo;
      // Push each side of the rectangle outward while black pixels remain on it
      boolean rotate = true;
      while (rotate) {
         rotate = false;
         drift = true;

         // A side keeps moving while its line has set pixels, and before its first hit it also
         // moves past clear lines. The driftLast flags are never reset, so in later passes a side
         // stops at the first clear line.
         while((drift || !driftLastRotate) && right < this.width) {
            drift = this.hasBlackAlongLine(top, bottom, right, false);
            if (drift) {
               ++right;
               driftLastRotate = true;
               rotate = true;
            } else if (!driftLastRotate) {
               ++right;
            }
         }

         // Reaching the image edge ends the search, and NotFoundException is thrown below.
         if (right >= this.width) {
            failureState = true;
            break;
         }

         drift = true;
         while ((drift || !driftLastX) && bottom < this.height) {
            drift = this.hasBlackAlongLine(left, right, bottom, true);
            if (drift) {
               ++bottom;
               driftLastX = true;
               rotate = true;
            } else if (!driftLastX) {
               ++bottom;
            }
         }

         if (bottom >= this.height) {
            failureState = true;
            break;
         }

         drift = true;
         while ((drift || !driftLastScale) && left >= 0) {
            drift = this.hasBlackAlongLine(top, bottom, left, false);
            if (drift) {
               --left;
               driftLastScale = true;
               rotate = true;
            } else if (!driftLastScale) {
               --left;
            }
         }

         if (left < 0) {
            failureState = true;
            break;
         }

         drift = true;
         while ((drift || !driftLastY) && top >= 0) {
            drift = this.hasBlackAlongLine(left, right, top, true);
            if (drift) {
               --top;
               rotate = true;
               driftLastY = true;
            } else if (!driftLastY) {
               --top;
            }
         }

         if (top < 0) {
            failureState = true;
            break;
         }

         // Another pass runs whenever any side moved. The loop ends after a pass in which no side
         // moved.
         if (rotate) {
            foundAllCorners = true;
         }
      }

      if (!failureState && foundAllCorners) {
         int width = right - left;
         ResultPoint tc = null;

         // Diagonals of growing length xo cut across the bottom-left corner, and the first hit
         // wins. All four searches are bounded by the horizontal extent right - left.
         for(xo = 1; tc == null && xo < width; ++xo) {
            tc = this.findPointOnLine((float)left, (float)(bottom - xo), (float)(left + xo), (float)bottom);
         }

         if (tc == null) {
            throw NotFoundException.getNotFoundInstance();
         } else {
            ResultPoint bc = null;

            for(xo = 1; bc == null && xo < width; ++xo) {
               bc = this.findPointOnLine((float)left, (float)(top + xo), (float)(left + xo), (float)top);
            }

            if (bc == null) {
               throw NotFoundException.getNotFoundInstance();
            } else {
               ResultPoint al = null;

               for(xo = 1; al == null && xo < width; ++xo) {
                  al = this.findPointOnLine((float)right, (float)(top + xo), (float)(right - xo), (float)top);
               }

               if (al == null) {
                  throw NotFoundException.getNotFoundInstance();
               } else {
                  ResultPoint tl = null;

                  for(xo = 1; tl == null && xo < width; ++xo) {
                     tl = this.findPointOnLine((float)right, (float)(bottom - xo), (float)(right - xo), (float)bottom);
                  }

                  if (tl == null) {
                     throw NotFoundException.getNotFoundInstance();
                  } else {
                     // Arguments are matched by position, so tl fills the al slot, tc the ac slot,
                     // al the tl slot and bc the tc slot.
                     return this.adjustCorners(tl, tc, al, bc);
                  }
               }
            }
         }
      } else {
         throw NotFoundException.getNotFoundInstance();
      }
   }
}
