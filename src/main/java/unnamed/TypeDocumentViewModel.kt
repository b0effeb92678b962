/*
 * Loads document types from the network and exposes three LiveData streams: the list of (name, id)
 * pairs, an error text and a combined UI state. fetchDocuments sets Loading, then starts the
 * request from a coroutine on the IO dispatcher. The request listener maps the reply to Success or
 * Error.
 */
package unnamed

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlin.Pair

import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.albeza.flete.models.TypeDocumentDriverResponse
import com.albeza.flete.web.FleteNetworkHelper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TypeDocumentViewModel : ViewModel() {

    /**
     * Each pair is (doc.document, doc.idDocument), and it is the same list that Success carries.
     */
    private val _documents = MutableLiveData<List<Pair<String, String>>>()
    val documents: LiveData<List<Pair<String, String>>> = _documents

    private val _errorMessage = MutableLiveData<String>()
    val errorMessage: LiveData<String> = _errorMessage

    private val _uiState = MutableLiveData<TypeDocumentUiState>()
    val uiState: LiveData<TypeDocumentUiState> = _uiState

        fun fetchDocuments(context: Context) {
        // This uses setValue, which LiveData allows only on the main thread, so Loading reaches
        // observers before the request starts.
        _uiState.value = TypeDocumentUiState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            FleteNetworkHelper.getInstanceWithoutDialog(context)
                .getTypesDocumentDriver(object : ParsedRequestListener<TypeDocumentDriverResponse> {
                    override fun onResponse(response: TypeDocumentDriverResponse?) {
                        // A null response and isStatus false both take the error branch. An empty
                        // document list still counts as Success, with an empty list.
                        if (response != null && response.isStatus) {
                            val cardData = response.document.map { doc ->
                                Pair(doc.document, doc.idDocument)
                            }
                            _documents.postValue(cardData)
                            _uiState.value = TypeDocumentUiState.Success(cardData)
                        } else {
                            _errorMessage.postValue("Error: No se pudieron obtener los documentos.")
                            _uiState.value = TypeDocumentUiState.Error("Error al obtener documentos")
                        }
                    }

                    // If anError is null, the string template puts the text "null" into the
                    // message.
                    override fun onError(anError: ANError?) {
                        _errorMessage.postValue("Error de red: ${anError?.message}")
                        _uiState.value = TypeDocumentUiState.Error("Error al obtener documentos")
                    }
                })
        }
    }
}
