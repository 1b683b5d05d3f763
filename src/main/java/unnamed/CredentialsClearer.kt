package unnamed

import kotlinx.coroutines.withContext

class CredentialsClearer(
    private val service: ServiceHolder,
) {
    suspend fun clearCredentials() {
        // Both the username and the API key are set to null, so no partial login remains stored.
        service.preferences.put("username", null)
        service.preferences.put("api_key", null)
        // Switches to the service's context after the stored login is cleared.
        withContext(service.dispatcher) { }
    }

    suspend fun clearAll() {
        ServiceHolder.clearSession(service)
    }
}
