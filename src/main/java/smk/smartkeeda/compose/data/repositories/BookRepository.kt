/*
 * Declares an empty repository that only hands its preference manager to the base class.
 */
package smk.smartkeeda.compose.data.repositories

import smk.smartkeeda.datastore.PreferenceManager
import smk.smartkeeda.ui.BaseRepository

class BookRepository(val preferenceManager: PreferenceManager) : BaseRepository(preferenceManager)  {


}
