package com.baijiayun.liveuibase.base

import androidx.annotation.CallSuper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleEndedException
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

/**
 * Scope provider for AutoDispose: streams bound to it end when onCleared emits CLEARED. Binding
 * after that throws LifecycleEndedException.
 */
abstract class BaseViewModel : ViewModel(), LifecycleScopeProvider<BaseViewModel.ViewModelEvent> {

    enum class ViewModelEvent {
        CREATED,
        /**
         * Emitted when onCleared() is invoked on the [ViewModel], right before onCleared()
         * code is executed.
         */
        CLEARED
    }

    companion object {

        /**
         * An [CorrespondingEventsFunction] for ViewModel, which maps a lifecycle event to the event which
         * should end it. For a ViewModel, lifecycle is created and cleared (death), so the only event
         * that can end it is [ViewModelEvent.CLEARED].
         */
        private val CORRESPONDING_EVENTS = CorrespondingEventsFunction<ViewModelEvent> { lastEvent ->
            when (lastEvent) {
                ViewModelEvent.CREATED -> return@CorrespondingEventsFunction ViewModelEvent.CLEARED
                else -> throw LifecycleEndedException(
                        "Cannot bind to ViewModel lifecycle after onCleared."
                )
            }
        }

    }

    /**
     * Seeded with CREATED, so peekLifecycle is non-null from construction and new subscribers get
     * the current state at once.
     */
    private val lifecycleEvents: BehaviorSubject<ViewModelEvent> = BehaviorSubject.createDefault(ViewModelEvent.CREATED)

    protected val compositeDisposable = CompositeDisposable()

    val showToastMessage = MutableLiveData<Int>()

    override fun lifecycle(): Observable<ViewModelEvent> {
        // hide() stops callers from pushing events into the subject.
        return lifecycleEvents.hide()
    }

    override fun correspondingEvents(): CorrespondingEventsFunction<ViewModelEvent> {
        return CORRESPONDING_EVENTS
    }

    override fun peekLifecycle(): ViewModelEvent? {
        return lifecycleEvents.value
    }

    override fun onCleared() {
        // CLEARED goes out before super.onCleared and dispose, so AutoDispose-bound streams end
        // before other teardown.
        lifecycleEvents.onNext(ViewModelEvent.CLEARED)
        super.onCleared()
        compositeDisposable.dispose()
    }

    // Hook for subclasses to set up their subscriptions.
    open fun subscribe() {

    }


    /**
     * Nested (not inner) so top-level observers can extend it; subscriptions join its own compositeDisposable
     * and end with the view model through AutoDispose (LiveRoomViewModel binds them with autoDisposable).
     */
    abstract class DisposingObserver<T>(private val compositeDisposable: CompositeDisposable = CompositeDisposable()) : Observer<T> {

        /**
         * An override that skips super leaves the subscription out of compositeDisposable, so
         * onCleared never disposes it.
         */
        @CallSuper
        override fun onSubscribe(d: Disposable) {
            compositeDisposable.add(d)
        }

        override fun onError(e: Throwable) {
            // Errors are only printed, never rethrown.
            e.printStackTrace()
        }

        override fun onComplete() {
        }
    }
}
