package smk.smartkeeda.ui.util

// The spelling most callers use for SmartDiBookImage.
val smartDiBookImage = SmartDiBookImage
