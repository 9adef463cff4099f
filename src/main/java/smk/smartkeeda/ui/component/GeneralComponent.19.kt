package smk.smartkeeda.ui.component
