/*
 * Runs one of two jobs chosen by kind. Kind 4 collects the descriptors of a kotlinx.serialization
 * serializer's type-parameter serializers; every other kind decodes an image into a BitmapDrawable
 * with BitmapFactory. The decode runs in passes over one buffered source: a bounds-only pass, an
 * optional read of the Orientation value, then the full decode, with sample size, density scaling
 * and bitmap config chosen from the bounds and decodeOptions. It ends with a flip or rotation
 * redraw. After each pass, an exception held in safeSource.q is thrown, so a failure found while
 * reading is not lost.
 */
package home;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import datastore.SettingDataStore;
import flow.StateFlowMapper;
import app.point.PointDirections;
import app.repository.ReviewRequestRepository;
import app.webmail.WebMailWebViewDirections;
import java.util.ArrayList;
import java.util.Set;
import kotlin.NoWhenBranchMatchedException;
import kotlinx.serialization.KSerializer;

/**
 * TaskRunner's library kinds, moved here unchanged: kotlinx.serialization's type-parameter
 * descriptors (4) and Coil's bitmap decoder (the rest). The compiler folded them into TaskRunner;
 * nothing in the app constructs them.
 */
public final class TaskRunnerLibrary {
  /**
   * Selects the branch in b(); target must be of the type that branch casts to.
   */
  public final int kind;
  /**
   * Cast in b() without a check, so a kind that does not match its target fails with
   * ClassCastException.
   */
  public final Object target;

  public TaskRunnerLibrary(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  public final Object b() throws Exception {
      // Shared by both branches; it stays 0 and only serves as the false value of the flag built
      // at the end.
      int index = 0;
      // Stays null when there is no serializer or it returns no array, and null is then what gets
      // passed on.
      ArrayList descriptors = null;
      Object target = this.target;
      switch (this.kind) {
        case 4: {
          P7.g0_2 descriptor = (P7.g0_2) target;
          P7.D_2 generatedSerializer = descriptor.b;
          if (generatedSerializer != null) {
            // Each type-parameter serializer contributes its descriptor, in declaration order; for
            // example, two parameters give a list of two.
            KSerializer[] serializers = generatedSerializer.typeParametersSerializers();
            if (serializers != null) {
              int length = serializers.length;
              descriptors = new ArrayList<>(length);
              int count = serializers.length;
              for (; index < count; index++) {
                descriptors.add(serializers[index].getDescriptor());
              }
            }
          }
          return P7.f0_2.b(descriptors);
        }
        default: {
          BitmapFactory.Options options = new BitmapFactory.Options();
          R2.b_2 decoder = (R2.b_2) target;
          R2.m_2 imageSource = decoder.a;
          f8.h_2 bufferedSource = imageSource.e();
          R2.b_2.a_2 safeSource = new R2.b_2.a_2(bufferedSource);
          f8.D_2 safeBufferedSource = E0.w_2.e(safeSource);
          // A bounds-only pass: BitmapFactory fills outWidth, outHeight, outMimeType and outConfig
          // without allocating pixels, and the sizing below depends on them.
          options.inJustDecodeBounds = true;
          f8.D_2 peekedSource = E0.w_2.e(new f8.z_2(safeBufferedSource));
          BitmapFactory.decodeStream(new f8.C_2(peekedSource), null, options);
          Exception boundsException = safeSource.q;
          if (boundsException != null) {
            throw boundsException;
          }
          // The same options object is reused for the full decode, so the out fields from the
          // bounds pass stay readable.
          options.inJustDecodeBounds = false;
          Paint paint = R2.j.a;
          String outMimeType = options.outMimeType;
          Set<String> mimeTypes = R2.k_2.a;
          int policyOrdinal = decoder.d.ordinal();
          R2.g_2 exifData;
          resolveExif: {
            // Ordinal 0 skips the Orientation read, and ordinal 1 reads it only for mime types in
            // R2.k_2.a. Ordinal 2 always reads it, and any other ordinal throws.
            if (policyOrdinal != 0) {
              if (policyOrdinal != 1) {
                if (policyOrdinal != 2) {
                  throw new NoWhenBranchMatchedException();
                }
              } else if (outMimeType == null || !R2.k_2.a.contains(outMimeType)) {
                exifData = R2.g_2.c;
                break resolveExif;
              }
              boolean exifFlag = d2.a_2.l;
              f8.D_2 exifSource = E0.w_2.e(new f8.z_2(safeBufferedSource));
              f8.C_2 exifStream = new f8.C_2(exifSource);
              R2.h_2 exifInput = new R2.h_2(exifStream);
              d2.a_2 exif = new d2.a_2(exifInput);
              // A missing Orientation value, or one that is not a number, counts as 1, giving no
              // flip and no rotation.
              d2.a_2.c_2 flipAttribute = exif.c("Orientation");
              int flipOrientation;
              if (flipAttribute != null) {
                try {
                  flipOrientation = flipAttribute.e(exif.f);
                } catch (NumberFormatException e) {
                  flipOrientation = 1;
                }
              } else {
                flipOrientation = 1;
              }
              // Values 2, 4, 5 and 7 are the mirrored ones; for example, 7 gives a flip plus 90
              // degrees.
              boolean isFlipped = flipOrientation == 2 || flipOrientation == 7 || flipOrientation == 4 || flipOrientation == 5;
              d2.a_2.c_2 rotationAttribute = exif.c("Orientation");
              int rotationOrientation;
              if (rotationAttribute != null) {
                try {
                  rotationOrientation = rotationAttribute.e(exif.f);
                } catch (NumberFormatException e) {
                  rotationOrientation = 1;
                }
              } else {
                rotationOrientation = 1;
              }
              int degrees;
              // 3 and 4 give 180 degrees, 5 and 8 give 270, 6 and 7 give 90, and anything else
              // gives 0.
              switch (rotationOrientation) {
                case 3:
                case 4:
                  degrees = 180;
                  break;
                case 5:
                case 8:
                  degrees = 270;
                  break;
                case 6:
                case 7:
                  degrees = 90;
                  break;
                default:
                  degrees = 0;
                  break;
              }
              exifData = new R2.g_2(degrees, isFlipped);
            } else {
              exifData = R2.g_2.c;
            }
          }
          Exception exifException = safeSource.q;
          if (exifException != null) {
            throw exifException;
          }
          // Unless it is set back, a mutable decode is never requested.
          options.inMutable = false;
          a3.k_2 decodeOptions = decoder.b;
          ColorSpace colorSpace = decodeOptions.c;
          if (colorSpace != null) {
            options.inPreferredColorSpace = colorSpace;
          }
          options.inPremultiplied = decodeOptions.h;
          int rotation = exifData.b;
          Bitmap.Config config = decodeOptions.b;
          boolean flipped = exifData.a;
          // The transformed copy is made with createBitmap and drawn with a Canvas, which a
          // HARDWARE config cannot back, so a flip or rotation forces ARGB_8888.
          if ((flipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
            config = Bitmap.Config.ARGB_8888;
          }
          // JPEG carries no alpha, so when decodeOptions.g is set, ARGB_8888 drops to RGB_565,
          // which uses two bytes per pixel instead of four.
          if (decodeOptions.g && config == Bitmap.Config.ARGB_8888 && p7.k_2.a(options.outMimeType, "image/jpeg")) {
            config = Bitmap.Config.RGB_565;
          }
          Bitmap.Config outConfig = options.outConfig;
          Bitmap.Config f16Config = Bitmap.Config.RGBA_F16;
          // A source reported as RGBA_F16 keeps that config unless HARDWARE was asked for, so
          // wide-range pixels are not narrowed.
          options.inPreferredConfig = outConfig == f16Config && config != Bitmap.Config.HARDWARE ? f16Config : config;
          R2.m_2.a_2 metadata = imageSource.a();
          boolean isResourceMetadata = metadata instanceof R2.o_2;
          Context context = decodeOptions.a;
          b3.g_2 size = decodeOptions.d;
          // Here BitmapFactory's density scaling maps the metadata's density to the display
          // density with no subsampling, instead of fitting a target size.
          if (isResourceMetadata && p7.k_2.a(size, b3.g_2.c)) {
            options.inSampleSize = 1;
            options.inScaled = true;
            options.inDensity = ((R2.o_2) metadata).a;
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
          } else {
            int outWidth = options.outWidth;
            int outHeight;
            // Dimensions that are zero or negative, which the bounds pass leaves when it cannot
            // read the header, skip sizing at the else branch.
            if (outWidth > 0 && (outHeight = options.outHeight) > 0) {
              int srcWidth;
              // For 90 and 270 the source width and height swap, because the decoded bitmap is
              // turned before it is shown.
              if (rotation != 90 && rotation != 270) {
                srcWidth = outWidth;
              } else {
                srcWidth = outHeight;
              }
              // From here on outWidth holds the source height after rotation.
              if (rotation != 90 && rotation != 270) {
                outWidth = outHeight;
              }
              b3.g_2 originalSize = b3.g_2.c;
              boolean isOriginalSize = p7.k_2.a(size, originalSize);
              b3.f_2 scale = decodeOptions.e;
              int dstWidth;
              if (isOriginalSize) {
                dstWidth = srcWidth;
              } else {
                dstWidth = f3.e_2.f(size.a, scale);
              }
              int dstHeight;
              if (p7.k_2.a(size, originalSize)) {
                dstHeight = outWidth;
              } else {
                dstHeight = f3.e_2.f(size.b, scale);
              }
              // Worked example: a 4000×3000 source with a 1000×1000 target gives
              // highestOneBit(4)=4 and highestOneBit(3)=2. Ordinal 0 takes the smaller (2) and
              // ordinal 1 the larger (4).
              int widthSample = Integer.highestOneBit(srcWidth / dstWidth);
              int heightSample = Integer.highestOneBit(outWidth / dstHeight);
              int scaleOrdinal = scale.ordinal();
              int sampleSize;
              if (scaleOrdinal != 0) {
                if (scaleOrdinal != 1) {
                  throw new NoWhenBranchMatchedException();
                }
                sampleSize = Math.max(widthSample, heightSample);
              } else {
                sampleSize = Math.min(widthSample, heightSample);
              }
              // A target larger than the source makes the quotient 0, so the sample is raised to
              // 1.
              if (sampleSize < 1) {
                sampleSize = 1;
              }
              options.inSampleSize = sampleSize;
              double sample = sampleSize;
              // These are the scale factors still needed after subsampling. In the example, a
              // sample of 2 leaves 2000×1500, giving 0.5 and 0.667, and ordinal 0 picks 0.667. A
              // sample of 4 leaves 1000×750, giving 1.0 and 1.333, and ordinal 1 picks 1.0.
              double widthScale = dstWidth / (srcWidth / sample);
              double heightScale = dstHeight / (outWidth / sample);
              int scaleOrdinal2 = scale.ordinal();
              double multiplier;
              if (scaleOrdinal2 != 0) {
                if (scaleOrdinal2 != 1) {
                  throw new NoWhenBranchMatchedException();
                }
                multiplier = Math.min(widthScale, heightScale);
              } else {
                multiplier = Math.max(widthScale, heightScale);
              }
              // When decodeOptions.f is set, the image is never scaled up.
              if (decodeOptions.f && multiplier > 1.0) {
                multiplier = 1.0;
              }
              // A multiplier of exactly 1.0 turns scaling off. In the example, ordinal 1 needs
              // only the sample of 4.
              if (options.inScaled = !(multiplier == 1.0)) {
                if (multiplier > 1.0) {
                  // BitmapFactory scales by inTargetDensity / inDensity, so the multiplier is
                  // carried by this pair, with Integer.MAX_VALUE on one side and a value computed
                  // from the multiplier on the other.
                  options.inDensity = r7.a_2.a(Integer.MAX_VALUE / multiplier);
                  options.inTargetDensity = Integer.MAX_VALUE;
                } else {
                  options.inDensity = Integer.MAX_VALUE;
                  options.inTargetDensity = r7.a_2.a(Integer.MAX_VALUE * multiplier);
                }
              }
              index = 0;
            } else {
              options.inSampleSize = 1;
              index = 0;
              options.inScaled = false;
            }
          }
          Bitmap bitmap;
          try {
            // The full decode reads safeBufferedSource. C0.t_2.g receives it on both paths, with
            // the thrown error or with null.
            bitmap = BitmapFactory.decodeStream(new f8.C_2(safeBufferedSource), null, options);
          } catch (Throwable th) {
            try {
              throw th;
            } finally {
              C0.t_2.g(safeBufferedSource, th);
            }
          }
          C0.t_2.g(safeBufferedSource, null);
          Exception decodeException = safeSource.q;
          if (decodeException != null) {
            throw decodeException;
          }
          // BitmapFactory returns null rather than throwing when the data is not an image it can
          // decode.
          if (bitmap == null) {
            throw new IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.".toString());
          }
          // The display density is stamped on the bitmap; the drawable at the end is built with
          // the same context's resources.
          bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
          // The flip happens before the rotation, both about the bitmap's center.
          if (flipped || rotation > 0) {
            Matrix matrix = new Matrix();
            float centerX = bitmap.getWidth() / 2.0f;
            float centerY = bitmap.getHeight() / 2.0f;
            if (flipped) {
              matrix.postScale(-1.0f, 1.0f, centerX, centerY);
            }
            if (rotation > 0) {
              matrix.postRotate(rotation, centerX, centerY);
            }
            float bitmapWidth = bitmap.getWidth();
            float bitmapHeight = bitmap.getHeight();
            // Mapping the bounds shows where the turned image lands. For example, a 400×300 bitmap
            // rotated 90 degrees about (200,150) covers x 50..350 and y -50..350, so the translate
            // below moves it by (-50, 50).
            RectF rectF = new RectF(0.0f, 0.0f, bitmapWidth, bitmapHeight);
            matrix.mapRect(rectF);
            float left = rectF.left;
            if (left != 0.0f || rectF.top != 0.0f) {
              matrix.postTranslate(-left, -rectF.top);
            }
            Bitmap transformed;
            // For 90 and 270 the new bitmap swaps width and height; the example gives 300×400.
            if (rotation != 90 && rotation != 270) {
              int width = bitmap.getWidth();
              int height = bitmap.getHeight();
              Bitmap.Config bitmapConfig = bitmap.getConfig();
              transformed = Bitmap.createBitmap(width, height,
                  bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
            } else {
              int height = bitmap.getHeight();
              int width = bitmap.getWidth();
              Bitmap.Config bitmapConfig = bitmap.getConfig();
              transformed = Bitmap.createBitmap(height, width,
                  bitmapConfig == null ? Bitmap.Config.ARGB_8888 : bitmapConfig);
            }
            new Canvas(transformed).drawBitmap(bitmap, matrix, R2.j.a);
            // The first decode is freed once it has been drawn into the copy.
            bitmap.recycle();
            bitmap = transformed;
          }
          Resources resources = context.getResources();
          BitmapDrawable drawable = new BitmapDrawable(resources, bitmap);
          // The flag is true when the decode was subsampled or density-scaled: true for a sample
          // of 2 at 0.667, false for a sample of 1 at 1.0.
          int sampled = options.inSampleSize > 1 || options.inScaled ? 1 : index;
          return new R2.e_2(drawable, sampled != 0);
        }
      }
  }
}
