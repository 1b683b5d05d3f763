package com.calnovik.launcher.ui.home

/** Relación entre el rango del destino y el viewport. */
enum class HomeNavTargetVisibility {
    /**
     * No part of the target's range falls inside the viewport.
     */
    NOT_VISIBLE,

    /** Visible solo en parte dentro del viewport. */
    PARTIALLY_VISIBLE,

    /** Contenido completo en viewport. */
    FULLY_VISIBLE
}
