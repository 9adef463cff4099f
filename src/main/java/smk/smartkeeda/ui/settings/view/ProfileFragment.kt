package smk.smartkeeda.ui.settings.view

/**
 * Request code tagging camera results; keep it distinct from other codes here.
 */
private const val CAMERA_REQUEST_CODE = 1001
