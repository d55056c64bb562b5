/*
 * Describes each camera that is not front-facing as string entries. These are its output and
 * high-speed video sizes, maximum frame duration and sensor physical size. For each focal length
 * it adds the focal length and the horizontal and vertical view angles. Keys embed the camera ID
 * and a list index, so entries from different cameras do not collide. Without a CameraManager the
 * result is empty.
 */
package platform.mobile.clickstream.meta.dataprovider.helpers.staticid.uniqueidentifier.impl

import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.SizeF
import platform.mobile.clickstream.meta.dataprovider.helpers.staticid.uniqueidentifier.api.ParamsProvider
import kotlin.math.atan

class CameraProviderImpl(
    private val context: Context,
) : ParamsProvider {

    @Suppress("NestedBlockDepth")
    override fun getParams(): Map<String, String> {
        val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as? CameraManager
            ?: return emptyMap()
        return mutableMapOf<String, String>().apply {
            for (cameraId in cameraManager.cameraIdList) {
                val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                if (characteristics.get(CameraCharacteristics.LENS_FACING) ==
                    CameraCharacteristics.LENS_FACING_FRONT) {
                        continue // Skip front-facing camera
                    }
                val configMap = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                // A missing config map or size array adds no entries; each size is stored under
                // its index, for example OUTPUT_SIZES_0_0 = '1920x1080'.
                configMap?.getOutputSizes(SurfaceTexture::class.java)?.toList().orEmpty()
                    .forEachIndexed { index, size ->
                        put("OUTPUT_SIZES_${cameraId}_$index", size.toString())
                    }
                configMap?.highSpeedVideoSizes?.toList().orEmpty()
                    .forEachIndexed { index, size ->
                        put("HIGH_SPEED_SIZES_${cameraId}_$index", size.toString())
                    }
                // A missing maximum frame duration is stored as -1.
                put("MAX_FRAME_DURATION_$cameraId", characteristics.get(CameraCharacteristics.SENSOR_INFO_MAX_FRAME_DURATION)?.toString() ?: "-1")
                val focalLengths = characteristics.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS)?.toList() ?: emptyList()
                // A missing physical size falls back to 0 by 0, which makes the view angles below
                // zero for any nonzero focal length.
                val physicalSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE) ?: SizeF(0f, 0f)
                val halfWidth = physicalSize.width * 0.5f
                val halfHeight = physicalSize.height * 0.5f

                // Halving and then doubling gives back the full size, so a 4.8 by 3.6 mm sensor is
                // stored as '4.8/3.6'.
                put("CAMERA_SENSOR_SIZE_$cameraId", "${halfWidth * 2f}/${halfHeight * 2f}")

                focalLengths.forEachIndexed { index, length ->
                    val angleH = Math.toDegrees(atan(halfWidth / length) * 2.0)
                    // Same formula as the horizontal angle; only the order of the factors differs.
                    val angleV = Math.toDegrees(2.0 * atan(halfHeight / length))

                    put("CAMERA_FOCAL_LENGTH_${cameraId}_$index", length.toString())
                    put("CAMERA_HORIZONTAL_ANGLE_${cameraId}_$index", angleH.toString())
                    put("CAMERA_VERTICAL_ANGLE_${cameraId}_$index", angleV.toString())
                }
            }
        }
    }
}
