package live.hms.videoview.textureview

import android.graphics.SurfaceTexture
import android.os.Handler
import android.os.Looper
import android.util.Log
import hms.webrtc.EglBase
import hms.webrtc.GlRectDrawer
import hms.webrtc.RendererCommon
import hms.webrtc.SurfaceEglRenderer
import hms.webrtc.ThreadUtils
import java.util.UUID
import java.util.concurrent.CountDownLatch
import live.hms.video.media.tracks.HMSVideoTrack
import live.hms.video.utils.SharedEglContext
import live.hms.videoview.VideoViewStateChangeListener
import live.hms.videoview.common.VideoTrackManager

/* This is a wrapper around the SurfaceEglRenderer.
* This will manage adding and removing a track from the renderer.
*
* This will internally manage the cleanup while switching, initialising of renderer
* as per the requirement
* */
class HMSTextureRenderer(private val surfaceTexture: SurfaceTexture) {


    /**
     * The active renderer, which is null before init() and after release(), so every use is
     * null-checked except the supplier given to videoTrackManager.
     */
    internal var renderer: SurfaceEglRenderer? = null

    val TAG = "HMSTextureRenderer"

    /**
     * Created on first use and given four callbacks: one supplying the renderer, one building it,
     * one tearing it down and one clearing its last frame.
     */
    private val videoTrackManager by lazy {
        VideoTrackManager(
            {
                // Throws if the manager asks for the renderer before init() or after release().
                renderer!!
            },
            {
                init()
            },
            {
                release()
            },
            {
                renderer?.clearFrame()
            },
            false
        )
    }

    internal fun init() {
        val renderer = SurfaceEglRenderer(UUID.randomUUID().toString())
        // Throws unless called on the main thread, because the render loop and EGL surface are
        // created here.
        ThreadUtils.checkIsOnMainThread()
        renderer.init(SharedEglContext.context, object : RendererCommon.RendererEvents {
            override fun onFirstFrameRendered() {
                // Renderer events may arrive off the main thread, so they are posted to the main
                // looper before reaching videoTrackManager.
                Handler(Looper.getMainLooper()).post {
                    videoTrackManager.onFirstFrameRendered()
                }
            }

            override fun onFrameResolutionChanged(width: Int, height: Int, rotation: Int) {
                // swap the dimensions when the frame is rotated by 90 or 270 degrees
                val displayWidth : Int = if (rotation % 180 == 0) width else height
                // For example, a 640x480 frame with rotation 90 gives 480x640; with rotation 180
                // it stays 640x480.
                val displayHeight  : Int = if (rotation % 180 == 0) height else width
                Handler(Looper.getMainLooper()).post {
                    videoTrackManager.onFrameResolutionChanged(displayWidth, displayHeight, rotation)
                    // Sizes the texture buffer to the upright frame so the texture matches what is
                    // displayed.
                    surfaceTexture.setDefaultBufferSize(displayWidth, displayHeight)
                }

            }

        }, EglBase.CONFIG_PLAIN, GlRectDrawer())
        renderer.createEglSurface(surfaceTexture)
        // The field is set only after the EGL surface exists.
        this.renderer = renderer
    }

    internal fun release() {
        // A second release, or a release without init, only logs and returns.
        if (renderer == null) {
            Log.d(TAG, "HMSTextureRenderer Release called without init ")
            return
        }
        ThreadUtils.checkIsOnMainThread()
        val done = CountDownLatch(/* count= */ 1)
        renderer?.releaseEglSurface { done.countDown() }
        // Blocks the main thread until the render thread has released the EGL surface, so the
        // renderer is not released while it still holds that surface.
        ThreadUtils.awaitUninterruptibly(done)
        renderer?.release()
        renderer = null
    }

    fun removeTrack(){
        videoTrackManager.removeTrack()
    }

    fun getTrack(): HMSVideoTrack?{
        return videoTrackManager.currentTrack
    }

    fun addTrack(track: HMSVideoTrack){
        videoTrackManager.addTrack(track)
    }

    /**
     * A call with only a track resolves to the one-parameter overload above, so this default is
     * not used by such calls.
     */
    fun addTrack(track: HMSVideoTrack, enableBlackFrame : Boolean = false){
        videoTrackManager.addTrack(track,enableBlackFrame)
    }

    fun addVideoViewStateChangeListener(videoViewStateChangeListener: VideoViewStateChangeListener?){
        videoTrackManager.setVideoViewStateChangeListener(videoViewStateChangeListener)
    }

    fun disableAutoSimulcastLayerSelect(isDisabled: Boolean){
        videoTrackManager.disableAutoSimulcastLayerSelect(isDisabled)
    }

    fun displayResolution(width: Int, height: Int){
        // Passes the view's size to videoTrackManager.
        videoTrackManager.onSizeChanged(width = width, height = height)
    }
}
