package com.netflix.mediaclient.ui.auth.login.phone

import java.io.Serializable

/** A country of the login configuration: its id, phone code and name. */
data class PhoneCode(val id: String, val code: String, val name: String) : Serializable
