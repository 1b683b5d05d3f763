/*
 * Adapts an IgdbViewModel to a (String?, String?) -> Unit value that passes the nullable client id
 * and client secret, in that order, to updateCredentials.
 */
package com.calnovik.launcher.ui

import com.calnovik.igdb.IgdbViewModel

private class UpdateIgdbCredentialsRef(private val receiver: IgdbViewModel) : (String?, String?) -> Unit {
    override fun invoke(clientId: String?, clientSecret: String?) {
        receiver.updateCredentials(clientId, clientSecret)
    }
}
