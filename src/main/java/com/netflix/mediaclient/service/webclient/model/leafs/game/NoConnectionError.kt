/*
 * Carries an error's status, title, subtitle and two optional nested records, info and detail.
 * Those records compare and hash by value over both of their fields, while the outer class keeps
 * reference equality, so two outer instances with equal fields are still unequal.
 */
package com.netflix.mediaclient.service.webclient.model.leafs.game

import com.netflix.mediaclient.android.app.Status

class NoConnectionError(
    val status: Status?,
    val title: String?,
    val subtitle: String?,
    val info: ErrorInfo?,
    val detail: ErrorDetail?,
) {
    class ErrorDetail(
        val action: String,
        val localizedMessage: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorDetail) return false

            if (action != other.action) return false
            if (localizedMessage != other.localizedMessage) return false

            return true
        }

        /**
         * Mixes both fields with multiplier 31; a null localizedMessage adds 0, so
         * ErrorDetail("x", null) hashes to 31 times "x".hashCode(), consistent with equals.
         */
        override fun hashCode(): Int {
            var result = action.hashCode()
            result = 31 * result + (localizedMessage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "AccessDeniedError(action=$action, localizedMessage=$localizedMessage)"
        }
    }

    companion object

    class ErrorInfo(
        val reason: String?,
        val localizedMessage: String?,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorInfo) return false

            if (reason != other.reason) return false
            if (localizedMessage != other.localizedMessage) return false

            return true
        }

        override fun hashCode(): Int {
            // Unlike ErrorDetail, both fields may be null and each null adds 0, so an ErrorInfo
            // with both fields null hashes to 0.
            var result = reason?.hashCode() ?: 0
            result = 31 * result + (localizedMessage?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "LimitError(reason=$reason, localizedMessage=$localizedMessage)"
        }
    }
}
