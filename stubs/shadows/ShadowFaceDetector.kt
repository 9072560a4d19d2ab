package shadows

import android.graphics.Bitmap
import android.media.FaceDetector
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers

/**
 * Stand-in for the phone's face detection (android.media.FaceDetector), which Robolectric does not
 * have: a Robolectric shadow, built with the tests and in force for every run through
 * robolectric.properties, whose camera sees one sure face in every picture.
 */
@Implements(FaceDetector::class)
class ShadowFaceDetector {
    @RealObject lateinit var detector: FaceDetector

    @Implementation
    fun findFaces(bitmap: Bitmap, faces: Array<FaceDetector.Face?>): Int {
        // The bitmap is never read or checked, whereas the real detector throws when its size
        // differs from the constructor's.
        faces[0] = FaceDetector.Face::class.java.getDeclaredConstructor(FaceDetector::class.java).apply { isAccessible = true }
            .newInstance(detector).also { face -> ReflectionHelpers.setField(face, "mConfidence", 1f) }
        return 1
    }
}
