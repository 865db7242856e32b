package com.edu.eduapp

import android.os.Looper
import backend.SchoolServer
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

val app get() = RuntimeEnvironment.getApplication()

/** Starts the backend stand-in on a free port and saves its address as the app's server setting. */
fun startServer(): SchoolServer = SchoolServer(0).also { DebugUtil.putString(app, "COMB_URL", it.url()) }

/** The backend stand-in for one test, at the app's server setting. */
class Backend : ExternalResource() {
    /**
     * Set in before, so only usable while a test runs.
     */
    lateinit var server: SchoolServer

    public override fun before() {
        server = startServer()
    }

    /**
     * Runs after each test, also when it failed, so the port is freed.
     */
    override fun after() = server.stop()
}

/** Runs the main looper, its clock going on, until [done] holds (answers arrive from IO threads), at most 10 s. */
fun waitUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        // idleFor moves the looper clock on, so delayed posts also run; the sleep gives IO threads
        // time to answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (done()) return
        if (System.currentTimeMillis() > end) fail("condition not met in time")
        Thread.sleep(10)
    }
}

/** A plain screen to host fragments and dialogs, as the app's screens do. */
fun hostActivity(): AppCompatActivity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

fun latestToast(): String? {
    // Runs pending main-thread work first, so a toast posted there is already shown.
    shadowOf(Looper.getMainLooper()).idle()
    return ShadowToast.getTextOfLatestToast()
}

/** Collects the events the app posts while registered. */
class Events {
    val posted = mutableListOf<Any>()

    /**
     * Registered for the object's whole life; only the two event types below are kept.
     */
    init {
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun on(event: com.edu.eduapp.event.UserInfoEvent) {
        posted.add(event)
    }

    @Subscribe
    fun on(event: com.edu.eduapp.event.SaveServiceEvent) {
        posted.add(event)
    }
}
