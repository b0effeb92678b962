/*
 * Models a document screen as loading, failed with a message, or loaded with string pairs.
 */
package unnamed

import kotlin.Pair

sealed class TypeDocumentUiState {
    object Loading : TypeDocumentUiState()
    data class Error(val message: String) : TypeDocumentUiState()
    data class Success(val documents: List<Pair<String, String>>) : TypeDocumentUiState()
}
