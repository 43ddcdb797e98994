/*
 * Robolectric tests, with native graphics so PNGs are really encoded and decoded, of TypedHolder
 * built through its different constructors. They cover reading styled attributes through a theme,
 * returning the last known location only from an enabled provider, detecting and decoding a PNG
 * from a buffer, a stream and a file descriptor, and transcoding drawables by kind. Every expected
 * value is either set up by the test itself or read back through Robolectric shadows.
 */
package app.runtime

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.os.ParcelFileDescriptor
import android.view.ContextThemeWrapper
import app.buffer.SourceStream
import app.cache.ArrayCache
import app.cache.BitmapCache
import app.decode.DecodeOptions
import app.decode.HeaderParser
import app.gif.AnimatedDrawable
import app.bitmap.BitmapResource
import app.resource.CachedResource
import app.transcode.Transcoder
import com.almanac.android.R
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AndroidResourcesTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun readsStyledAttributesThroughTheTheme() {
        // The ids are sorted so each attribute's position is fixed, and at maps an attribute id to
        // that position.
        val attrs = intArrayOf(
            android.R.attr.enabled, android.R.attr.text, android.R.attr.textColor, android.R.attr.textColorLink,
            android.R.attr.background, android.R.attr.src, android.R.attr.maxLines, android.R.attr.padding,
            android.R.attr.fontFamily
        ).sortedArray()
        // src is left out of the set so the absent case can be checked; textColor and
        // textColorLink are references that must resolve through the theme.
        val set = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.enabled, "false")
            .addAttribute(android.R.attr.text, "hello")
            .addAttribute(android.R.attr.textColor, "@color/tab_text")
            .addAttribute(android.R.attr.textColorLink, "?android:attr/colorAccent")
            .addAttribute(android.R.attr.background, "@drawable/icon")
            .addAttribute(android.R.attr.maxLines, "3")
            .addAttribute(android.R.attr.padding, "10px")
            .addAttribute(android.R.attr.fontFamily, "sans-serif")
            .build()
        val h = TypedHolder.obtainStyled(ContextThemeWrapper(app, R.style.AppTheme), set, attrs, 0)
        val at = { attr: Int -> attrs.indexOf(attr) }

        // enabled is set to false, so the default of true must not be returned.
        assertFalse(h.getBooleanValue(at(android.R.attr.enabled), true))
        assertEquals("hello", h.getStringValue(at(android.R.attr.text)))
        assertEquals("hello", h.getTextValue(at(android.R.attr.text)).toString())
        assertEquals(3, h.getIntValue(at(android.R.attr.maxLines), 0))
        // 10px gives 10 both as a size and as an offset, because pixels need no density scaling.
        assertEquals(10, h.getDimensionSize(at(android.R.attr.padding), 0))
        assertEquals(10, h.getDimensionOffset(at(android.R.attr.padding), 0))
        assertEquals(R.drawable.icon, h.getResourceIdValue(at(android.R.attr.background), 0))
        // src has no value in the set, so hasAttribute is false and both drawable reads for src
        // return null.
        assertFalse(h.hasAttribute(at(android.R.attr.src)))

        // tab_text is a color state list, so its default color and its selected color are both
        // checked.
        val tabText = h.resolveColorStateList(at(android.R.attr.textColor))!!
        assertEquals(0xFF212121.toInt(), tabText.defaultColor)
        assertEquals(0xFFE53935.toInt(), tabText.getColorForState(intArrayOf(android.R.attr.state_selected), 0))
        // The theme's colorAccent.
        assertEquals(0xFFE53935.toInt(), h.resolveColorStateList(at(android.R.attr.textColorLink))!!.defaultColor)

        assertTrue(h.getDrawableValue(at(android.R.attr.background)) is BitmapDrawable)
        assertNull(h.getDrawableValue(at(android.R.attr.src)))
        // Two getCachedDrawable reads must share one constant state.
        val cached = h.getCachedDrawable(at(android.R.attr.background))!!
        assertSame(cached.constantState, h.getCachedDrawable(at(android.R.attr.background))!!.constantState)
        assertNull(h.getCachedDrawable(at(android.R.attr.src)))
        // A family name, not a font resource: no id, so no font.
        assertNull(h.getFont(at(android.R.attr.fontFamily), 0, null))

        // After recycle, any further read must throw.
        h.recycle()
        assertThrows(RuntimeException::class.java) { h.getIntValue(at(android.R.attr.maxLines), 0) }
    }

    @Test
    fun lastKnownLocationOnlyFromEnabledProvider() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = app.getSystemService(LocationManager::class.java)!!
        // GPS is enabled with a fix at 52.5, 13.4; network is disabled but still has a stored
        // location, which getLastLocation must not return.
        val gps = Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.5; longitude = 13.4 }
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, gps)
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, Location(LocationManager.NETWORK_PROVIDER))

        val h = TypedHolder(app, manager)
        assertEquals(52.5, h.getLastLocation(LocationManager.GPS_PROVIDER)!!.latitude, 0.0)
        assertNull(h.getLastLocation(LocationManager.NETWORK_PROVIDER))
    }

    @Test
    fun readsTypeAndDecodesPngFromBufferStreamAndDescriptor() {
        // Encodes a 3 by 2 ARGB PNG in memory and also writes it to a temporary file for the
        // descriptor case.
        val png = ByteArrayOutputStream().also {
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        val file = File.createTempFile("image", ".png").apply { writeBytes(png) }
        val parsers = listOf(HeaderParser(DefaultImageHeaderParser()))
        val pool = ArrayCache(64 * 1024)
        // The same bytes come in through three constructors: a wrapped ByteBuffer, a stream
        // together with the 64 KiB ArrayCache, and a read-only file descriptor; each must report
        // PNG_A and decode to 3 by 2.
        val holders = listOf(
            TypedHolder(9, null, ByteBuffer.wrap(png), parsers),
            TypedHolder(pool, SourceStream(ByteArrayInputStream(png)), parsers),
            TypedHolder(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY), parsers, pool)
        )
        for (h in holders) {
            assertEquals(ImageType.PNG_A, h.getImageType())
            val bitmap = h.decodeBitmap(BitmapFactory.Options())!!
            assertEquals(3, bitmap.width)
            assertEquals(2, bitmap.height)
        }
        // Thirty-two bytes that match no format must give UNKNOWN rather than an error.
        assertEquals(ImageType.UNKNOWN, TypedHolder(9, null, ByteBuffer.wrap(ByteArray(32)), parsers).getImageType())
    }

    @Test
    fun transcodesByDrawableKind() {
        val cache = BitmapCache(1L shl 20)
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        val gifBytes = resource(ColorDrawable())
        // The first transcoder returns its input and the second always returns gifBytes, so each
        // output shows which path ran.
        val h = TypedHolder(cache, Transcoder { r, _ -> r }, Transcoder { _, _ -> gifBytes }, 0)

        // A BitmapDrawable comes back as a BitmapResource over the same bitmap; recycling it puts
        // the bitmap into the cache, where a 2 by 2 ARGB_8888 lookup finds it.
        val out = h.transcode(resource(BitmapDrawable(app.resources, bitmap)), DecodeOptions()) as BitmapResource
        assertSame(bitmap, out.get())
        out.recycle()
        assertSame(bitmap, cache.get(2, 2, Bitmap.Config.ARGB_8888))
        // An AnimatedDrawable goes through the second transcoder, and any other drawable, such as
        // a ColorDrawable, yields null.
        assertSame(gifBytes, h.transcode(resource(AnimatedDrawable()), DecodeOptions()))
        assertNull(h.transcode(resource(ColorDrawable()), DecodeOptions()))
    }

    /**
     * Wraps a drawable as a CachedResource whose get returns it unchanged.
     */
    private fun resource(drawable: Drawable) = object : CachedResource {
        override fun get(): Any = drawable
    }
}
