/*
 * Requests the process-wide CameraX provider the first time cameraProvider is read, and publishes
 * it through LiveData once the future completes. The getter creates the LiveData and registers the
 * completion listener, and that listener later calls onProviderReady on the main executor to set
 * the value.
 */
package app.camera.ui

import android.app.Application
import android.util.Log
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.ExecutionException

/**
 * View model for CameraX. It requests the application's [ProcessCameraProvider]
 * and exposes it as LiveData once the provider is ready.
 * */
class CameraXViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Stays null until the first read of cameraProvider; that null check is what limits
     * getInstance and addListener to a single call per view model.
     */
    private var cameraProviderLiveData: MutableLiveData<ProcessCameraProvider>? = null

    private fun onProviderReady(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        try {
            // setValue is allowed because the listener runs on the main executor, and get()
            // returns at once because the future has already completed. On failure the error is
            // only logged and the LiveData never gets a value, so observers are never called.
            cameraProviderLiveData!!.setValue(cameraProviderFuture.get())
        } catch (e: ExecutionException) {
            Log.e(TAG, "Unhandled exception", e)
        } catch (e: InterruptedException) {
            Log.e(TAG, "Unhandled exception", e)
        }
    }

    val cameraProvider: LiveData<ProcessCameraProvider>
        get() {
            if (cameraProviderLiveData == null) {
                cameraProviderLiveData = MutableLiveData<ProcessCameraProvider>()
                val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> =
                    ProcessCameraProvider.getInstance(getApplication())
                cameraProviderFuture.addListener(
                    { onProviderReady(cameraProviderFuture) },
                    ContextCompat.getMainExecutor(getApplication())
                )
            }
            // Handed out as read-only LiveData, so only onProviderReady can set the provider.
            return cameraProviderLiveData!!
        }

    companion object {
        private const val TAG = "CameraXViewModel"
    }
}
