/*
 * Each test builds one driver, which registers an ActivityMonitor, opens the kit's preference
 * stores, swaps Compose's recomposer factory and resets the UI model. Work then advances only
 * through step(). step() builds any PaykitUiActivity whose start the monitor queued, destroys a
 * finishing one, flushes snapshot changes and idles the paused main looper for 50 ms. until,
 * await, click, type and back all end in step(), and every read walks the semantics trees of all
 * windows. close must run after each test to undo the monitor and the factory.
 */
package com.belrelia.paykit.ui

import android.app.Activity
import android.app.Instrumentation
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.platform.app.InstrumentationRegistry
import com.belrelia.paykit.common.utility.ActivityStarter
import com.belrelia.paykit.config.PaykitServers
import com.belrelia.paykit.config.shared.SharedPreferencesWrapper
import com.belrelia.paykit.core.PaykitFactory
import com.belrelia.paykit.ui.data.PaykitUiManager
import com.belrelia.paykit.ui.data.PaykitUiModel
import com.dorreza.host.Host
import com.dorreza.host.HostPromise
import com.facebook.react.bridge.NativeModule
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Plays the system's part for PaykitUiActivity under Robolectric: it creates the activity that
 * PaykitUiManager starts and destroys it once finished, idles the main looper while the kit's
 * coroutines run, reads and clicks the Compose screens through their semantics, and saves
 * screenshots under target/screenshots. startKit() brings up the kit as the app does.
 */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
internal class PaykitUiDriver {
    val app = RuntimeEnvironment.getApplication()
    private var controller: ActivityController<PaykitUiActivity>? = null
    /**
     * Null before the first start and after step() destroys a finishing activity; tests wait on
     * this to see the UI close.
     */
    val activity: PaykitUiActivity? get() = controller?.get()
    lateinit var host: Host
    /**
     * Both are set only by startKit; close checks starter's initialisation because tests that
     * never start the kit leave it unset.
     */
    lateinit var starter: ActivityStarter

    // PaykitUiActivity's starts, seen as the system sees them (ActivityStarter takes the started
    // Intents that are not its proxy's off Robolectric's list).
    private val uiStarts = ConcurrentLinkedQueue<Intent>()
    private val monitor = object : Instrumentation.ActivityMonitor() {
        // Returning null lets every start go ahead without interception; only PaykitUiActivity's
        // Intents are queued for step() to build.
        override fun onStartActivity(intent: Intent): Instrumentation.ActivityResult? {
            if (intent.component?.className == PaykitUiActivity::class.java.name) uiStarts.add(intent)
            return null
        }
    }

    init {
        InstrumentationRegistry.getInstrumentation().addMonitor(monitor)
        // The kit's stores, as PaykitFactory opens them.
        SharedPreferencesWrapper.create(app, "private_encrypted", true)
        SharedPreferencesWrapper.create(app, "non_private", false)
        // Compose's test rule does the same: infinite animations (spinners, indeterminate bars)
        // hold still, or the paused main looper never becomes idle.
        // Compose binds its UI dispatcher to the first test's Choreographer; hand each test's
        // windows this test's main looper and Choreographer instead.
        WindowRecomposerPolicy.setFactory { view ->
            view.createLifecycleAwareWindowRecomposer(
                Handler(Looper.getMainLooper()).asCoroutineDispatcher() + AndroidUiFrameClock(Choreographer.getInstance()) + StillAnimations
            )
        }
        PaykitUiManager.resetState()
        PaykitUiModel.build(app, null, true, false)
        // The UI manager and model are reset so that state left by an earlier test in the same
        // process does not reach this one.
        PaykitUiModel.clearState()
    }

    private object StillAnimations : InfiniteAnimationPolicy {
        /**
         * Suspends until the composition cancels it, so the animation's block never runs and
         * schedules no frames.
         */
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }

    /**
     * PaykitModule from MainApplication's package list through the host, activated through the
     * loopback servers; payments go to the payment app's stand-in through ResultProxyActivity.
     */
    fun startKit(): NativeModule {
        PaykitServers.shared().reset()
        // The servers are reset and any earlier factory is closed before activating, so each
        // startKit begins a fresh activation.
        PaykitFactory().close()
        starter = ActivityStarter(app)
        // The host is given a plain Activity, created and resumed by setup(), to act as its
        // current activity.
        host = Host(app).withActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        val module = host.modules().getValue("PaykitModule")
        call(module, "activate", """[{"storeCnpj":"12345678000195","sitef":{"sitefCompanyCode":"00000000","sitefHost":"127.0.0.1"}}]""")
        return module
    }

    /** Calls the module's promise method and gives what it resolved, as JSON. */
    fun call(module: NativeModule, method: String, args: String): String {
        val promise = host.call(module, method, JSONArray(args)) as HostPromise
        // A rejected promise carries a code or a message; asserting both null fails the test with
        // the promise's text instead of returning a value.
        assertNull(promise.toString(), promise.code ?: promise.message)
        return Host.toJson(promise.value)
    }

    /** Ends the activity and puts Compose's default recomposer factory back. */
    fun close() {
        controller?.let { it.pause().stop().destroy() }
        controller = null
        WindowRecomposerPolicy.setFactory(WindowRecomposerFactory.LifecycleAware)
        // Removing the monitor leaves the next test's driver as the only one that queues starts.
        InstrumentationRegistry.getInstrumentation().removeMonitor(monitor)
        if (::starter.isInitialized) starter.close()
    }

    fun step() {
        // At most one queued start is built per step; setup() takes the new activity through
        // create, start and resume with the kit's Intent.
        uiStarts.poll()?.let { controller = Robolectric.buildActivity(PaykitUiActivity::class.java, it).setup() }
        controller?.let { if (it.get().isFinishing) { it.pause().stop().destroy(); controller = null } }
        // Compose sends these from a dispatcher bound to the first test's Choreographer; send
        // them here, as Compose's test rule does while it waits for idle.
        Snapshot.sendApplyNotifications()
        // Nothing posted to the paused main looper runs until it is idled; each step advances its
        // clock by 50 ms, running the delayed posts and frames that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // A short real sleep lets coroutines on the IO dispatcher make progress between steps.
        Thread.sleep(5)
    }

    /** Steps until the condition holds (30 s at most). */
    fun until(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            // Taking a screenshot needs an open activity, so on timeout one is taken only when an
            // activity exists; the assertion that follows then fails and lists the visible texts.
            if (System.currentTimeMillis() >= end && activity != null) screenshot("timeout")
            assertTrue("timed out waiting for $what; screen: ${texts()}", System.currentTimeMillis() < end)
            step()
        }
        // Three extra steps after the condition first holds let follow-up recompositions and
        // starts settle before the test acts.
        repeat(3) { step() }
    }

    /**
     * Matches a case-insensitive substring over unmerged nodes, so "Valor" is also satisfied by
     * "Valor máximo: 45".
     */
    fun untilShown(text: String) = until("\"$text\"") { texts().any { it.contains(text, ignoreCase = true) } }

    /** The next UIResponse the screens send, collected from now on. */
    fun nextResponse(): CompletableDeferred<UIResponse> {
        val answer = CompletableDeferred<UIResponse>()
        CoroutineScope(Dispatchers.IO).launch { answer.complete(PaykitUiModel.uiResponse.first()) }
        // The 50 ms pause gives the collector time to subscribe before the test triggers the
        // response it wants to catch.
        Thread.sleep(50)
        return answer
    }

    fun <T> await(what: String, deferred: Deferred<T>): T {
        // Polling through until keeps stepping the UI while waiting; getCompleted then rethrows if
        // the deferred failed.
        until(what) { deferred.isCompleted }
        @Suppress("OPT_IN_USAGE")
        return deferred.getCompleted()
    }

    /** Runs a call of the kit off the main thread, as the kit's callers do. */
    fun <T> start(call: suspend () -> T): Deferred<T> = CoroutineScope(Dispatchers.IO).async { call() }

    /**
     * Shows a screen that no call of the kit opens (card, PIN, menu, QR and error are the payment
     * app's in this kit): the event the navigation collects, on the model's own event flow, once
     * the activity is open.
     */
    fun navigate(screen: Screen) = start {
        // open starts the activity, which the monitor queues for step(); the cast throws
        // ClassCastException unless the model's flow is a MutableSharedFlow.
        PaykitUiManager.open(app)
        (PaykitUiModel.navigationEvent as MutableSharedFlow<UIEvent>).emit(UIEvent.Navigation(screen))
    }

    /** Every window root of the process: the activity's and those of its dialogs. */
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        // mViews is a private field read by reflection; toList copies it, so windows added or
        // removed later do not change the returned list.
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(instance) as List<View>).toList()
    }

    private fun composeRoots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Each root is measured and laid out first, so the semantics reflect the latest state. Merged
     * trees fold a button's text into its clickable node; unmerged trees keep every text node
     * apart.
     */
    private fun nodes(merged: Boolean): List<SemanticsNode> = roots().flatMap { composeRoots(it) }.onEach { it.measureAndLayoutForTest() }.flatMap {
        (if (merged) it.semanticsOwner.rootSemanticsNode else it.semanticsOwner.unmergedRootSemanticsNode).flatten()
    }

    private fun SemanticsNode.flatten(): List<SemanticsNode> = listOf(this) + children.flatMap { it.flatten() }

    /**
     * Joins the node's Text entries and any EditableText with spaces, so a label "Valor" with
     * edited text "150" reads "Valor 150".
     */
    private fun SemanticsNode.text(): String =
        (config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty() +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)).joinToString(" ")

    fun texts(): List<String> = nodes(false).map { it.text() }.filter { it.isNotEmpty() }

    /** Clicks the clickable node whose text holds the given text. */
    fun click(text: String) {
        // first throws at once if nothing matches, without waiting. Matching is a case-insensitive
        // substring, so "OK" also matches "Ok, confirmar", and tree order decides which is
        // clicked.
        val node = nodes(true).first { it.config.contains(SemanticsActions.OnClick) && it.text().contains(text, ignoreCase = true) }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        step()
    }

    /** Clicks the node with the given content description (icons). */
    fun clickDescribed(description: String) {
        // Unlike click, the description must equal one entry of the node's ContentDescription list
        // exactly.
        val node = nodes(true).first {
            it.config.contains(SemanticsActions.OnClick) &&
                it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        step()
    }

    /** Types into the (first) text field, and runs its keyboard action when ime is set. */
    fun type(text: String, ime: Boolean = false) {
        // SetText replaces the whole field content; the step lets the screen recompose before the
        // IME action is looked up.
        val node = nodes(true).first { it.config.contains(SemanticsActions.SetText) }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        step()
        if (ime) {
            nodes(true).first { it.config.contains(SemanticsActions.OnImeAction) }.config[SemanticsActions.OnImeAction].action!!.invoke()
            step()
        }
    }

    fun back() {
        activity!!.onBackPressedDispatcher.onBackPressed()
        step()
    }

    /** Draws the activity, with any dialog over it, to target/screenshots/NAME.png. */
    fun screenshot(name: String): Bitmap {
        val decor = activity!!.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        // The dialogs' windows (the other activities' windows stay below).
        roots().filter { (it.layoutParams as WindowManager.LayoutParams).type != WindowManager.LayoutParams.TYPE_BASE_APPLICATION && it.width > 0 }.forEach { dialog ->
            canvas.save()
            // Each dialog gets a half-alpha black layer (0x80 of 0xFF) drawn under it, dimming
            // what is already drawn.
            canvas.drawARGB(0x80, 0, 0, 0)
            // Dialogs are centred: on the 720-pixel decor of the 360dp xhdpi screen, a
            // 600-pixel-wide dialog moves (720 - 600) / 2 = 60 pixels right.
            canvas.translate((decor.width - dialog.width) / 2f, (decor.height - dialog.height) / 2f)
            dialog.draw(canvas)
            canvas.restore()
        }
        // The path is relative to the working directory; mkdirs creates target/screenshots when it
        // is missing.
        val out = File("target/screenshots/$name.png").apply { parentFile!!.mkdirs() }
        FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(out.length() > 0)
        return bitmap
    }
}
