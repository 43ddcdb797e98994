/*
 * Each constructor fills the three slots first, second and holder, and sets kind; the methods read
 * these slots back by casting them to what their role expects. The TypedArray constructor backs
 * the attribute getters and recycle, the LocationManager one backs getLastLocation, and the
 * store-and-factory ones back get. The WidgetContainer one backs the constraint-measuring methods,
 * and the buffer, stream and descriptor ones back decodeBitmap and getImageType. acquire and
 * filter wrap a pool in second with a factory in first. Each method must therefore be paired with
 * a constructor that fills the slots it casts.
 */
package app.runtime

import android.content.ClipDescription
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultExtrasOwner
import androidx.lifecycle.ModelFactory
import androidx.lifecycle.ModelProviderKeys
import androidx.lifecycle.ModelStore
import androidx.lifecycle.ModelStoreOwner
import androidx.lifecycle.SavedStateAttacher
import androidx.lifecycle.SavedStateModelFactory
import androidx.lifecycle.StoredViewModel
import app.bitmap.BitmapResource
import app.bitmap.PooledInputStream
import app.buffer.BufferUtil
import app.buffer.ByteBufferStream
import app.buffer.SourceStream
import app.cache.ArrayCache
import app.cache.BitmapCache
import app.clip.ClipContent
import app.common.App2
import app.constraint.Widget
import app.constraint.WidgetContainer
import app.constraint.measure.Measure
import app.constraint.measure.Measurer
import app.decode.DecodeOptions
import app.decode.HeaderParser
import app.extras.EmptyExtras
import app.extras.Extras
import app.extras.InitializerFactory
import app.extras.MutableExtras
import app.font.FontResources
import app.gif.AnimatedDrawable
import app.input.ContentInfoSource
import app.pool.PoolFactory
import app.pool.Poolable
import app.pool.Resetter
import app.recycle.ObjectPool
import app.res.ResourceHelper
import app.resource.CachedResource
import app.solver.SolverRow
import app.solver.SolverVariable
import app.support.SupportUtils
import app.transcode.Transcoder
import app.widget.DrawableManager
import app.widget.FontCallback
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.data.SourceRewinder
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer

// Shared holder whose fields take different roles depending on [kind].
class TypedHolder : ContentInfoSource, ClipContent, Transcoder, ObjectPool {

    companion object {
        @JvmField
        var instance: TypedHolder? = null

        /**
         * Builds a kind-2 holder over the context's styled attributes with no default style
         * resource; the caller must call recycle once it has read them.
         */
        @JvmStatic
        fun obtainStyled(context: Context, set: AttributeSet?, attrs: IntArray, defStyleAttr: Int): TypedHolder {
            return TypedHolder(context, context.obtainStyledAttributes(set, attrs, defStyleAttr, 0))
        }
    }

    /**
     * Chooses the branch in decodeBitmap, getImageType and toString. The typed constructors set 1,
     * 2, 3, 4, 6, 10 or 11, and the generic constructors accept any value.
     */
    @JvmField
    var kind: Int = 0

    @JvmField
    var second: Any? = null

    @JvmField
    var first: Any? = null

    @JvmField
    val holder: Any?

    constructor(kind: Int, second: Any?, first: Any?, holder: Any?) {
        this.kind = kind
        this.second = second
        this.first = first
        this.holder = holder
    }

    /**
     * Kind 2 reads attributes. second starts null, and getFont puts a reusable TypedValue there on
     * first use.
     */
    constructor(context: Context, array: TypedArray) {
        kind = 2
        first = context
        holder = array
    }

    /**
     * Kind 1 keeps a fresh LocationState in second, the context in first and the location manager
     * in holder.
     */
    constructor(context: Context, locationManager: LocationManager) {
        kind = 1
        second = LocationState()
        first = context
        holder = locationManager
    }

    /**
     * Kind 11 reads from a file descriptor: the pool goes in first, the parser list in holder and
     * a rewinder over the descriptor in second. A null pool or parser list throws before the
     * rewinder is made.
     */
    constructor(descriptor: ParcelFileDescriptor, parsers: List<*>?, pool: ArrayCache?) {
        kind = 11
        if (pool == null) {
            throw NullPointerException("Argument must not be null")
        }
        first = pool
        if (parsers == null) {
            throw NullPointerException("Argument must not be null")
        }
        holder = parsers
        second = SourceRewinder(descriptor)
    }

    /**
     * Kind 6: the store in first, the factory in holder and the default creation extras in second,
     * as used by get.
     */
    constructor(store: ModelStore, factory: ModelFactory, defaultCreationExtras: Extras) {
        kind = 6
        first = store
        holder = factory
        second = defaultCreationExtras
    }

    constructor(store: ModelStore, factory: App2) : this(store, factory, EmptyExtras.INSTANCE)

    /**
     * flags is ignored; this behaves exactly like the two-argument constructor.
     */
    constructor(store: ModelStore, factory: App2, flags: Int) : this(store, factory)

    /**
     * Default creation extras are used only when owner is a DefaultExtrasOwner; any other owner
     * gets EmptyExtras.
     */
    constructor(owner: ModelStoreOwner, factory: InitializerFactory) : this(
        owner.viewModelStore,
        factory,
        if (owner is DefaultExtrasOwner) owner.defaultViewModelCreationExtras else EmptyExtras.INSTANCE
    )

    /**
     * Generic constructor that takes its arguments in the order first, holder, second, kind.
     */
    constructor(first: Any?, holder: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.holder = holder
        this.second = second
    }

    /**
     * Kind 3 keeps two solver rows and leaves first null, so toString prints "[ ] null".
     */
    constructor(second: SolverRow, holder: SolverRow) {
        kind = 3
        this.second = second
        this.holder = holder
    }

    /**
     * Kind 4 gets an empty widget list in first, one reusable Measure in holder and the root
     * container in second.
     */
    constructor(container: WidgetContainer) {
        kind = 4
        first = ArrayList<Any?>()
        holder = Measure()
        second = container
    }

    /**
     * Kind 10 puts the slots in a different order from kind 11: the pool in holder, the parsers in
     * second, and a rewinder over the source and pool in first.
     */
    constructor(pool: ArrayCache?, source: SourceStream, parsers: List<*>?) {
        kind = 10
        if (pool == null) {
            throw NullPointerException("Argument must not be null")
        }
        holder = pool
        if (parsers == null) {
            throw NullPointerException("Argument must not be null")
        }
        second = parsers
        first = SourceRewinder(source, pool)
    }

    fun recycle() {
        (holder as TypedArray).recycle()
    }

    /**
     * Zeroes the minimums while setting the size so they cannot clamp the new width and height,
     * then restores them with negatives raised to 0 (a minWidth of -5 comes back as 0). It then
     * lays out the root held in second under widthMode.
     */
    fun measureConstraint(container: WidgetContainer, widthMode: Int, widthSize: Int, heightSize: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(widthSize)
        container.setHeight(heightSize)
        container.minWidth = if (minWidth < 0) 0 else minWidth
        container.minHeight = if (minHeight < 0) 0 else minHeight
        val root = second as WidgetContainer
        root.measureMode = widthMode
        root.layout()
    }

    /**
     * Rebuilds the list in first from children with behaviour 3 on either axis, the value measure
     * treats as match, then marks the container's graph dirty.
     */
    fun updateMatchConstraints(container: WidgetContainer) {
        (first as ArrayList<Any?>).clear()
        val size = container.children.size
        for (i in 0 until size) {
            val widget = container.children[i] as Widget
            val behaviour = widget.dimensionBehaviour
            if (behaviour[0] == 3 || behaviour[1] == 3) {
                (first as ArrayList<Any?>).add(widget)
            }
        }
        container.graph.dirty = true
    }

    override fun getClipDescription(): ClipDescription? {
        return holder as ClipDescription?
    }

    /**
     * Returns an object to the pool in second. A Poolable is flagged released first, and unless
     * the resetter's kind is 10 the object is cleared as a MutableList, so such pools must hold
     * lists.
     */
    override fun filter(obj: Any?): Boolean {
        if (obj is Poolable) {
            obj.getState().released = true
        }
        when (((holder as Resetter) as App2).kind) {
            10 -> {}
            else -> (obj as MutableList<*>).clear()
        }
        return (second as ObjectPool).filter(obj)
    }

    override fun getEmpty(): Any? {
        return null
    }

    override fun getUri(): Uri? {
        return first as Uri?
    }

    override fun reset() {}

    override fun getFallbackUri(): Uri? {
        return second as Uri?
    }

    /**
     * Takes from the pool in second and calls the factory in first only when the pool returns
     * null. It clears the released flag so a Poolable counts as in use again.
     */
    override fun acquire(): Any? {
        var instance = (second as ObjectPool).acquire()
        if (instance == null) {
            instance = (first as PoolFactory).create()
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + instance!!.javaClass)
            }
        }
        if (instance is Poolable) {
            instance.getState().released = false
        }
        return instance
    }

    /**
     * Kind 9 rewinds the ByteBuffer in first, kind 10 resets the pooled stream under the rewinder
     * in first, and any other kind rewinds the descriptor in second. Because of this, getImageType
     * and decodeBitmap can read the same source one after another.
     */
    fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        when (kind) {
            9 -> {
                val buffer = BufferUtil.rewind(first as ByteBuffer)
                return BitmapFactory.decodeStream(ByteBufferStream(buffer), null, options)
            }
            10 -> {
                val stream = (first as SourceRewinder).source as PooledInputStream
                stream.reset()
                return BitmapFactory.decodeStream(stream, null, options)
            }
            else -> return BitmapFactory.decodeFileDescriptor((second as SourceRewinder).rewindAndGet().fileDescriptor, null, options)
        }
    }

    /**
     * Returns the stored model when it is an instance of modelClass; a null entry never matches.
     * Otherwise it creates a model with the key added to the extras, stores it, and clears any model
     * it replaces.
     */
    fun <T : StoredViewModel> get(modelClass: Class<T>, key: String): T {
        val store = first as ModelStore
        val existing = store.map[key]
        if (modelClass.isInstance(existing)) {
            // A cached model is reattached to saved state only when the factory is a
            // SavedStateModelFactory that has a lifecycle.
            val factory = holder as ModelFactory?
            val requeryFactory = factory as? SavedStateModelFactory
            if (requeryFactory != null) {
                val model = existing!!
                val lifecycle = requeryFactory.lifecycle
                if (lifecycle != null) {
                    SavedStateAttacher.attachHandleIfNeeded(model, requeryFactory.registry!!, lifecycle)
                }
            }
            @Suppress("UNCHECKED_CAST")
            return existing as T
        }
        val extras = MutableExtras(second as Extras)
        extras.map[ModelProviderKeys.VIEW_MODEL_KEY] = key
        // Fall back to the single-argument factory method for older factories.
        val viewModel = try {
            (holder as ModelFactory).create(modelClass, extras)
        } catch (e: AbstractMethodError) {
            (holder as ModelFactory).create(modelClass)
        }
        // put returns the entry it replaces, for example a model of another class stored under the
        // same key; that model is cleared only after the new one is stored.
        val previous = (first as ModelStore).map.put(key, viewModel)
        previous?.clearModel()
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }

    fun getBooleanValue(index: Int, defValue: Boolean): Boolean {
        return (holder as TypedArray).getBoolean(index, defValue)
    }

    /**
     * A nonzero resource id is resolved through ResourceHelper first. A missing attribute, an id
     * of 0 or a null result falls back to the array's own getColorStateList.
     */
    fun resolveColorStateList(index: Int): ColorStateList? {
        val array = holder as TypedArray
        if (array.hasValue(index)) {
            val id = array.getResourceId(index, 0)
            if (id != 0) {
                val list = ResourceHelper.getColorStateList(first as Context, id)
                if (list != null) {
                    return list
                }
            }
        }
        return array.getColorStateList(index)
    }

    /**
     * A bitmap drawable is wrapped as a BitmapResource with the cache in first and sent to the
     * transcoder in holder. An AnimatedDrawable goes to the transcoder in second unchanged, and
     * any other drawable gives null.
     */
    override fun transcode(resource: CachedResource, options: DecodeOptions): CachedResource? {
        val drawable = resource.get() as Drawable
        if (drawable is BitmapDrawable) {
            return (holder as Transcoder).transcode(BitmapResource.obtain(drawable.bitmap, first as BitmapCache), options)
        }
        if (drawable is AnimatedDrawable) {
            return (second as Transcoder).transcode(resource, options)
        }
        return null
    }

    fun getDimensionOffset(index: Int, defValue: Int): Int {
        return (holder as TypedArray).getDimensionPixelOffset(index, defValue)
    }

    fun getDimensionSize(index: Int, defValue: Int): Int {
        return (holder as TypedArray).getDimensionPixelSize(index, defValue)
    }

    fun getDrawableValue(index: Int): Drawable? {
        val array = holder as TypedArray
        if (array.hasValue(index)) {
            val id = array.getResourceId(index, 0)
            if (id != 0) {
                return ContextCompat.getDrawable(first as Context, id)
            }
        }
        return array.getDrawable(index)
    }

    /**
     * Unlike getDrawableValue this has no fallback: without a resource id it returns null. The
     * lookup holds the DrawableManager lock.
     */
    fun getCachedDrawable(index: Int): Drawable? {
        val array = holder as TypedArray
        if (array.hasValue(index)) {
            val id = array.getResourceId(index, 0)
            if (id != 0) {
                val manager = DrawableManager.get()
                val context = first as Context
                return synchronized(manager) {
                    manager.resources.getDrawable(context, id, true)
                }
            }
        }
        return null
    }

    /**
     * Returns null when the attribute has no resource id or the context is restricted. Otherwise
     * it loads the font through FontResources, reusing the TypedValue in second.
     */
    fun getFont(index: Int, size: Int, callback: FontCallback?): Typeface? {
        val id = (holder as TypedArray).getResourceId(index, 0)
        val typeface: Typeface? = null
        if (id == 0) {
            return null
        }
        if (second as TypedValue? == null) {
            second = TypedValue()
        }
        val context = first as Context
        val value = second as TypedValue
        return if (!context.isRestricted) FontResources.loadFont(context, id, value, size, callback, true, false) else typeface
    }

    @Throws(IOException::class)
    fun getImageType(): ImageType {
        when (kind) {
            9 -> return SupportUtils.getTypeFromBuffer(holder as List<*>, BufferUtil.rewind(first as ByteBuffer))
            10 -> {
                val parsers = second as List<*>
                val stream = (first as SourceRewinder).source as PooledInputStream
                stream.reset()
                return SupportUtils.getTypeFromStream(holder as ArrayCache, stream, parsers)
            }
            else -> {
                val parsers = holder as List<*>
                val rewinder = second as SourceRewinder
                val pool = first as ArrayCache
                // Each parser gets a new stream over the descriptor. The first type other than
                // UNKNOWN is returned, and if the parser list is empty or every parser fails to
                // recognise the source, the result is UNKNOWN.
                val size = parsers.size
                for (i in 0 until size) {
                    val parser = parsers[i] as HeaderParser
                    var stream: PooledInputStream? = null
                    val type: ImageType
                    try {
                        stream = PooledInputStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), pool)
                        type = parser.parseType(stream)
                    } finally {
                        // Done in finally so that a parser that throws still releases its stream
                        // and leaves the descriptor rewound for the next parser or for
                        // decodeBitmap.
                        stream?.release()
                        rewinder.rewindAndGet()
                    }
                    if (type != ImageType.UNKNOWN) {
                        return type
                    }
                }
                return ImageType.UNKNOWN
            }
        }
    }

    fun getIntValue(index: Int, defValue: Int): Int {
        return (holder as TypedArray).getInt(index, defValue)
    }

    /**
     * Returns null when the provider is disabled or the lookup throws, for example a
     * SecurityException when location permission is missing; the failure is only logged.
     */
    fun getLastLocation(provider: String): Location? {
        try {
            val manager = holder as LocationManager
            if (manager.isProviderEnabled(provider)) {
                return manager.getLastKnownLocation(provider)
            }
        } catch (e: Exception) {
            Log.d("TwilightManager", "Failed to get last known location", e)
        }
        return null
    }

    /**
     * Kind 3 prints the nine strengths of the solver variable in first, then the variable itself;
     * with first null this gives "[ ] null".
     */
    override fun toString(): String {
        when (kind) {
            3 -> {
                val variable = first as SolverVariable?
                var s = "[ "
                if (variable != null) {
                    for (i in 0 until 9) {
                        s = "$s${(first as SolverVariable).strengths[i]} "
                    }
                }
                return "$s] ${first as SolverVariable?}"
            }
            else -> return super.toString()
        }
    }

    fun getResourceIdValue(index: Int, defValue: Int): Int {
        return (holder as TypedArray).getResourceId(index, defValue)
    }

    fun getStringValue(index: Int): String? {
        return (holder as TypedArray).getString(index)
    }

    fun getTextValue(index: Int): CharSequence? {
        return (holder as TypedArray).getText(index)
    }

    fun hasAttribute(index: Int): Boolean {
        return (holder as TypedArray).hasValue(index)
    }

    /**
     * Loads the shared Measure in holder from the widget, lets the measurer size it, then copies
     * the result back to the widget. A side with behaviour 3, a positive dimension ratio and
     * matchConstraintDefault 4 is sent as behaviour 1: a ratio of 1.5 with horizontal default 4
     * sends horizontal 1. The strategy is reset to 0 afterwards, and the return value tells
     * whether a solver pass is still needed.
     */
    fun measure(strategy: Int, widget: Widget, measurer: Measurer): Boolean {
        val measure = holder as Measure
        val behaviour = widget.dimensionBehaviour
        measure.horizontalBehavior = behaviour[0]
        measure.verticalBehavior = behaviour[1]
        measure.horizontalDimension = widget.getWidth()
        measure.verticalDimension = widget.getHeight()
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = strategy
        val horizontalMatch = measure.horizontalBehavior == 3
        val verticalMatch = measure.verticalBehavior == 3
        val horizontalUseRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalUseRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val matchDefaults = widget.matchConstraintDefault
        if (horizontalUseRatio && matchDefaults[0] == 4) {
            measure.horizontalBehavior = 1
        }
        if (verticalUseRatio && matchDefaults[1] == 4) {
            measure.verticalBehavior = 1
        }
        measurer.measure(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.hasBaseline = measure.measuredHasBaseline
        widget.setBaselineDistance(measure.measuredBaseline)
        measure.measureStrategy = 0
        return measure.measuredNeedsSolverPass
    }
}
