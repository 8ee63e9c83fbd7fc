/*
 * Binds a coroutine to a LifecycleOwner: each call gets its own scope, which is cancelled on
 * ON_DESTROY. The extension form passes its receiver as owner and is named launchIn for Java
 * callers.
 */
@file:JvmName("CoroutineUtils")

package com.solneto.xbqsdk.util.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch as start

/**
 * Starts [block] on the main thread; it is cancelled when [owner] is destroyed.
 */
fun launch(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit): Job {
    // Main.immediate starts block without a dispatch when the caller is already on the main
    // thread.
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) scope.cancel()
    }
    owner.lifecycle.addObserver(observer)
    val job = scope.start(block = block)
    // Removing the observer when the job ends stops the lifecycle from holding the finished scope.
    job.invokeOnCompletion { owner.lifecycle.removeObserver(observer) }
    return job
}

@JvmName("launchIn")
fun LifecycleOwner.launch(block: suspend CoroutineScope.() -> Unit): Job = launch(this, block)
