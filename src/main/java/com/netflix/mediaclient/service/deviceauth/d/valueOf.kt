package com.netflix.mediaclient.service.deviceauth.d

/** The kinds of crypto manager, looked up by name. */
enum class valueOf {
    /** No DRM: the device gives the SDK none (see values). */
    NONE;

    companion object {
        /** The kind of this name, null for an unknown name. */
        @JvmStatic
        fun NetworkError(name: String?): valueOf? = entries.firstOrNull { it.name == name }
    }
}
