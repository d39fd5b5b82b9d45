/*
 * Downloads an avatar image, caches it on disk as a JPEG, and turns it into a map marker icon.
 * loadImage runs loadBitmapFromUrl on the IO dispatcher, which returns the cached file if one
 * exists and otherwise downloads, saves and records the file. It then passes the bitmap to
 * displayBitmap, which draws the avatar into the bound marker view, renders that view to a bitmap
 * and adds a marker at newLocation. The new marker is stored in markerArray at index marker.
 */
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.Log
import com.eldevan.tracker.database.Account
import com.eldevan.tracker.databinding.ItemViewCustomMarkerBinding
import com.eldevan.tracker.models.objectFirebase.account.fb_Location
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class GetImageFromURL(
    private val binding: ItemViewCustomMarkerBinding,
    private val newLocation: fb_Location,
    private val marker: Int,
    private val Uid: String,
    private val context: Context,
    private val mMap: GoogleMap,
    private val markerArray: Array<Marker?>
) {
    /**
     * Holds the most recent icon composed by displayBitmap.
     */
    private var returnedBitmap: Bitmap? = null
    suspend fun loadImage(url: String) {
        try {
            coroutineScope {
                // Only the network and disk work moves to IO; displayBitmap then runs on the
                // caller's dispatcher, where the view and map calls are made.
                val bitmap = withContext(Dispatchers.IO) {
                    loadBitmapFromUrl(url)
                }
                displayBitmap(bitmap)
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that cancelling the caller stops this work; any other
            // exception is only logged, and no marker is added.
            throw e
        } catch (e: Exception) {
            e.message?.let { Log.e("textFile", it) }
        }
    }

    // Returns the cached avatar if present, otherwise downloads it and caches it as a JPEG.
    fun loadBitmapFromUrl(url: String?): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            // A null url makes the URL constructor throw, which the outer catch logs, and the
            // method returns null.
            val urls = URL(url)
            // The cache name is the url with the fixed storage prefix removed; a url without that
            // prefix is used whole.
            val fileName = url?.replace(
                "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/",
                ""
            )
            val path = "avatartamilytracker/" + fileName + ".jpg"
            val file = File(context.filesDir, path)
            // On a cache hit no network call is made; decodeFile returns null if the file cannot
            // be decoded.
            if (file.exists()) {
                Log.d("textFile", "File exists = " + file.path)
                val mOptions= BitmapFactory.Options()
                val mBitmap = BitmapFactory.decodeFile(
                    file.absolutePath, mOptions
                )
                return mBitmap
            } else {
                Log.d("textFile", "File not saved = $fileName")
            }
            try {
                bitmap = urls.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                e.message?.let { Log.e("textFile", it) }
            }
            // A failed download or undecodable stream leaves bitmap null, so nothing is written to
            // disk.
            if (bitmap == null) {
                return bitmap
            }

            val path1 = File(context.filesDir, "avatartamilytracker")
            if (!path1.exists()) {
                // A mkdirs failure is only logged; the later FileOutputStream then throws, and the
                // outer catch logs it.
                val success: Boolean = path1.mkdirs()
                if (success) {
                    Log.i("textFile", "Create mkdir success: " + path1.path)
                } else {
                    Log.i("textFile", "Create mkdir fail")
                }
            } else {
                Log.i("textFile", "App dir already exists")
            }
            val files = File(path1, "$fileName.jpg")

            // The image is saved at JPEG quality 20, and the account's local avatar path for Uid
            // is updated only after the write succeeds.
            FileOutputStream(files).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 20, out)
                out.flush()
                Account.getInstance(context)?.updateLocalAvatar(Uid, files.absolutePath)
            }

        } catch (e: Exception) {
            e.message?.let { Log.e("textFile", it) }

        }
        // The downloaded bitmap is returned even when saving it failed.
        return bitmap
    }

    private suspend fun displayBitmap(bitmap: Bitmap?) {
        // A null bitmap skips all drawing, so no marker is added.
        bitmap?.let {
            try {
                binding.avatarImageView.setImageBitmap(bitmap)
                // measure(0, 0) passes UNSPECIFIED specs, so the view takes its natural size;
                // layout must come before draw, or the view renders at zero size.
                binding.root.measure(0, 0)
                binding.root.layout(
                    0,
                    0,
                    binding.root.measuredWidth,
                    binding.root.measuredHeight
                )

                binding.root.buildDrawingCache()

                // The icon bitmap has exactly the view's measured width and height.
                val bit = Bitmap.createBitmap(
                    binding.root.measuredWidth,
                    binding.root.measuredHeight,
                    Bitmap.Config.ARGB_8888
                )
                returnedBitmap = bit
                val canvas = Canvas(bit)
                canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
                val drawable = binding.root.background
                drawable?.draw(canvas)
                binding.root.draw(canvas)
                Log.d("AUDxxx", "${bit.byteCount} bit map Coroutine")

                val position = LatLng(newLocation.latitude, newLocation.longitude)
                Log.d("LatLng","${newLocation.latitude}==${newLocation.longitude}" )
                // The marker is titled with Uid and placed at the new location, and it is kept at
                // slot marker so callers can reach it later.
                markerArray[marker] = mMap.addMarker(
                    MarkerOptions().draggable(true)
                        .title(Uid)
                        .snippet("snippet")
                        .position(position)
                        .icon(BitmapDescriptorFactory.fromBitmap(bit))
                )
            } catch (e: Exception) {
                e.message?.let { Log.e("textFile", it) }
            }
        }
     }
}
