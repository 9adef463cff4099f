/*
 * Runs a support chat screen that loads the user's chat history through ChatViewModel, lists it,
 * and sends text messages with an optional single image. The user id and name come from
 * SharedPref, and the support type comes from the "Responce" argument; all three go with each
 * send. For an image, the photo dialog first calls createFile to set fileName and imageUri, then
 * the camera or gallery result hands a Uri to optimizeImageBeforeUpload. That function writes a
 * compressed JPEG on the IO dispatcher and publishes it in file on the main thread, and the send
 * button uses that file when it is set. Both LiveData observers reset statusCodeOld to null after
 * handling a status, so a value delivered again falls into the empty null branch.
 */
package smk.smartkeeda.ui.settings.view

import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import java.io.BufferedOutputStream
import java.io.File
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import smk.smartkeeda.R
import smk.smartkeeda.compose.util.ImageOptimizer
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.databinding.DialoagSendMessageBinding
import smk.smartkeeda.databinding.DialogProfilePhotoBinding
import smk.smartkeeda.databinding.FragmentChatBinding
import smk.smartkeeda.shared.util.SupportType
import smk.smartkeeda.ui.settings.model.ChatModel
import smk.smartkeeda.ui.settings.viewmodel.ChatViewModel


class ChatFragment : Fragment(), View.OnClickListener {
    companion object {
        private const val TAG = "profileFrag"
    }

    private lateinit var binding: FragmentChatBinding
    private lateinit var chatViewModel: ChatViewModel
    private lateinit var mAdapter: ChatHistoryDateRecylerViewAdapter
    /**
     * Stays -1 until onViewCreated parses the stored "UserId" string.
     */
    private var userId: Int = -1
    /**
     * Replaced by the "Responce" argument when the caller passes one.
     */
    private var supportType: String = SupportType.TEST_ZONE.apiValue
    private var name: String = ""
    /**
     * The adapter holds this same list object, so history updates mutate it in place and then
     * notify the adapter instead of reassigning it.
     */
    private var chatHistory = mutableListOf<ChatModel>()
    private lateinit var profilePhotoDialog: AlertDialog
    /**
     * Reassigned by showDialogLoading on every START status; the other send statuses dismiss
     * whichever dialog was assigned last.
     */
    private lateinit var loadingDialog: AlertDialog
    /**
     * The compressed image attached to the next send; null means the send button sends text only.
     */
    private var file: File? = null
    /**
     * imageUri and fileName are saved in onSaveInstanceState so a camera result that arrives after
     * the fragment is recreated still refers to the same target file.
     */
    private var imageUri: Uri? = null
    private var fileName: String? = null

    // One supervisor job on the IO dispatcher, whose children are cancelled when the view is destroyed
    private val coroutineJob = SupervisorJob()
    private val coroutineScope = object : CoroutineScope {
        override val coroutineContext: CoroutineContext
            get() = coroutineJob + Dispatchers.IO
    }

    /**
     * TakePicture writes the photo to the Uri passed at launch and reports true on success; that
     * same Uri, pointing at the fileName JPEG, is then optimized.
     */
    private val getCameraImageActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {
            if (it) {
                optimizeImageBeforeUpload(imageUri!!)
            }
        }

    /**
     * GetContent delivers a content Uri, or null when the user backs out, in which case nothing
     * changes.
     */
    private val getGalleryImageActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            Log.d(TAG, "getImageActivityResultLauncher: uri = $uri")
            if (uri != null) {
                optimizeImageBeforeUpload(uri)
                // Cleared until the optimizing coroutine has written the image, so a send uses
                // only a complete file.
                file = null

            }
        }

    /**
     * The Uri and name are restored here, before any pending activity result callback can read
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            imageUri = it.getParcelable("imageUri")
            fileName = it.getString("fileName")
        }
        chatViewModel = ViewModelProvider(this).get(ChatViewModel::class.java)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false)
        binding.lifecycleOwner = this.viewLifecycleOwner
        Utils.setCollapsingToolbar(
            requireContext(),
            binding.chatCollapsingToolbar,
            binding.chatAppBar,
            binding.separatorLine
        )
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("imageUri", imageUri)
        outState.putString("fileName", fileName)
    }

    /**
     * cancelChildren stops in-flight image work but leaves coroutineJob active, so a recreated
     * view can still launch on the same scope.
     */
    override fun onDestroyView() {
        coroutineJob.cancelChildren()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userId = Integer.parseInt(SharedPref.getString(requireContext(), "UserId", " ")!!)
        name = SharedPref.getString(requireContext(), "Name", " ").toString()
        arguments?.apply {
            if (containsKey("Responce")) {
                supportType = getString("Responce")!!
                Log.e("PrintLog", "Support Type is $supportType")
            }
        }
        Utils.setOnSingleClickListener(binding.buttonSend, this)
        Utils.setOnSingleClickListener(binding.showImageDialoag, this)
        Utils.setOnSingleClickListener(binding.backButton, this)
        setDialogProfilePhoto()
        // History is requested before the observer is attached; LiveData hands the latest value to
        // a new observer, so an early result is still shown.
        chatViewModel.getChatHistory(userId.toString())
        observeChatHistory()
        observeSendMessage()
        mAdapter = ChatHistoryDateRecylerViewAdapter(requireContext(), chatHistory,
            object : OnChatImageClickListener {
                override fun showImage(url: String) {
                    val bundle: Bundle = bundleOf("ImageUri" to url)
                    findNavController().navigate(
                        R.id.action_chatFragment_to_imageFullscreenZoomFragment,
                        bundle
                    )
                }

            }
        )
        val manager =
            LinearLayoutManager(requireActivity())
        // Starting from the end keeps the newest messages in view at the bottom.
        manager.stackFromEnd = true
        binding.recyclerGchat.layoutManager = manager
        binding.recyclerGchat.adapter = mAdapter
    }

    /**
     * Inflates a new dialog each time and makes it the one later dismissed, with the given text as
     * its label.
     */
    private fun showDialogLoading(loadingText: String) {
        val dialogBinding =
            DataBindingUtil.inflate<DialoagSendMessageBinding>(
                layoutInflater,
                R.layout.dialoag_send_message,
                binding.chatLayout,
                false
            )
        loadingDialog = Utils.initializeDialog(requireContext(), dialogBinding.root, false)
        dialogBinding.loadingText.text = loadingText
        loadingDialog.show()
    }


    /**
     * START shows the loading dialog. SUCCESS clears the input, reloads history, drops the
     * attached image and hides its preview. ERROR and NETWORK_ERROR dismiss the dialog and show
     * the server message.
     */
    private fun observeSendMessage() {
        chatViewModel.sendResponseModel.observe(viewLifecycleOwner) { responseModel ->
            when (responseModel?.statusCodeOld) {
                StatusCode.START -> {
                    showDialogLoading("Sending Message")
                }
                StatusCode.ERROR -> {
                    // Clearing the status means a redelivery after view recreation does not
                    // dismiss a dialog or show the snackbar again.
                    responseModel.statusCodeOld = null
                    loadingDialog.dismiss()
                    Utils.snackBar(
                        requireActivity(),
                        binding.chatLayout,
                        responseModel.message
                    )
                }
                StatusCode.SUCCESS -> {
                    responseModel.statusCodeOld = null
                    binding.editMessage.setText("")
                    chatViewModel.getChatHistory(userId.toString())
                    file = null
                    Utils.gone(binding.imageCard)
                    loadingDialog.dismiss()
                }
                StatusCode.NETWORK_ERROR -> {
                    responseModel.statusCodeOld = null
                    loadingDialog.dismiss()
                    Utils.snackBar(
                        requireActivity(),
                        binding.chatLayout,
                        responseModel.message
                    )
                }
                null -> {}
            }
        }
    }


    /**
     * START does nothing here. SUCCESS replaces the whole list with the returned data, or leaves
     * it empty when data is null, then scrolls to the end and collapses the app bar.
     */
    private fun observeChatHistory() {
        chatViewModel.chatHistoryResponceModel.observe(viewLifecycleOwner) { responseModel ->
            when (responseModel?.statusCodeOld) {
                StatusCode.START -> {
                }
                StatusCode.ERROR -> {
                    responseModel.statusCodeOld = null
                    Utils.snackBar(
                        requireActivity(),
                        binding.chatLayout,
                        responseModel.message
                    )
                }
                StatusCode.SUCCESS -> {
                    responseModel.statusCodeOld = null
                    chatHistory.clear()
                    responseModel.data?.let {
                        chatHistory.addAll(it)
                    }
                    mAdapter.notifyDataSetChanged()
                    binding.recyclerGchat.smoothScrollToPosition(chatHistory.size)
                    binding.chatAppBar.setExpanded(false)
                }
                StatusCode.NETWORK_ERROR -> {
                    responseModel.statusCodeOld = null
                    Utils.snackBar(
                        requireActivity(),
                        binding.chatLayout,
                        responseModel.message
                    )
                }
                null -> {}
            }
        }
    }


    /**
     * Runs on the IO dispatcher. It scales the image to at most 1280 by 1280 and writes it as a
     * quality 80 JPEG at the root dir path plus fileName. For a camera photo this overwrites the
     * same file the camera wrote. Only the final file assignment and the view updates switch to
     * the main thread.
     */
    private fun optimizeImageBeforeUpload(imageUri: Uri) {

        coroutineScope.launch {
            val bitmap = ImageOptimizer.optimize(
                requireActivity(), imageUri,
                1280f, 1280f,
                true,
                101,
                101
            )

            // Stops here if the view was destroyed while optimize ran, before anything is written
            // or touched in the UI.
            ensureActive()
            bitmap?.let {
                val outFile =
                    File(Utils.getRootDirPath(requireContext()) + "/" + fileName + ".jpg")
                val bos: OutputStream = BufferedOutputStream(outFile.outputStream())

                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos)
                bos.close()
                // Integer division gives whole kilobytes, so 150,000 bytes becomes 146 KB.
                val length: Int = (outFile.length() / 1024).toString().toInt() //Convert the length in kb

                // The file is published only after the stream is closed, so a send never picks up
                // a partially written image.
                withContext(Dispatchers.Main) {
                    file = outFile
                    Utils.snackBar(
                        requireActivity(),
                        binding.chatLayout,
                        "File size after Compress " + length + " KB."
                    )
                    binding.imageView.setImageURI(Uri.fromFile(outFile))
                    Utils.show(binding.imageCard)
                }
            }
        }
    }


    /**
     * Reads the first column of the given Uri and keeps the text after its last colon as a media
     * id, so "image:42" gives "42". It then looks up that id's DATA column in the external images
     * table and returns the path it finds.
     */
    fun getImagePath(uri: Uri?): String? {
        val cursor: Cursor? =
            requireContext().getContentResolver().query(uri!!, null, null, null, null)
        cursor!!.moveToFirst()
        var image_id: String = cursor.getString(0)!!
        image_id = image_id.substring(image_id.lastIndexOf(":") + 1)
        cursor.close()

        val cursor1: Cursor? = requireContext().contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            null,
            MediaStore.Images.Media._ID + " = ? ",
            arrayOf(image_id),
            null
        )
        cursor1!!.moveToFirst()
        val path: String? = cursor1.getString(cursor1.getColumnIndex(MediaStore.Images.Media.DATA))
        cursor1.close()

        return path
    }

    /**
     * Built once per view. The camera and gallery buttons both dismiss the dialog and call
     * createFile before launching, so fileName and imageUri are set before any result arrives. The
     * remove button is hidden on this screen.
     */
    private fun setDialogProfilePhoto() {
        val dialogBinding =
            DataBindingUtil.inflate<DialogProfilePhotoBinding>(
                layoutInflater,
                R.layout.dialog_profile_photo,
                binding.chatLayout,
                false
            )
        profilePhotoDialog = Utils.initializeDialog(requireContext(), dialogBinding.root, true, true)

        Utils.setOnSingleClickListener(dialogBinding.cameraButton) {
            profilePhotoDialog.dismiss()
            createFile()
            getCameraImageActivityResultLauncher.launch(imageUri)
        }

        Utils.setOnSingleClickListener(dialogBinding.galleryButton) {
            profilePhotoDialog.dismiss()
            createFile()
            getGalleryImageActivityResultLauncher.launch("image/*")
        }
        Utils.gone(dialogBinding.removePhotoButton)

        Utils.setOnSingleClickListener(dialogBinding.closeDialog) {
            profilePhotoDialog.dismiss()
        }
    }

    /**
     * The name is the current time in yyyy_MM_dd_HH_mm_ss form, then the user's name and id, each
     * joined by an underscore. FileProvider turns the file into a content Uri under the package
     * name plus ".provider" authority, which the camera app can write to.
     */
    private fun createFile() {
        fileName =
            SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.getDefault()).format(Date()) + "_" + name + "_" + userId
        val photoFile =
            File(Utils.getRootDirPath(requireContext()) + "/" + fileName + ".jpg")
        imageUri = FileProvider.getUriForFile(
            requireContext(),
            requireActivity().getPackageName() + ".provider",
            photoFile
        )
    }


    override fun onClick(v: View?) {
        when (v) {
            binding.buttonSend -> {
                // A prepared image switches the send to the image call, which carries the typed
                // text with it; otherwise only the text is sent.
                file?.apply {
                    chatViewModel.sendMessageWithImage(
                        supportType, userId.toString(),
                        binding.editMessage.text.toString(),
                        file!!
                    )
                } ?: run {
                    chatViewModel.sendMessage(
                        supportType, userId.toString(),
                        binding.editMessage.text.toString()
                    )
                }
            }
            binding.showImageDialoag -> {
                profilePhotoDialog.show()
            }
            binding.backButton -> {
                // navigateUp returns false when the back stack has nothing to pop, and then the
                // whole activity is closed.
                if (!findNavController().navigateUp()) {
                    requireActivity().finish()
                }
            }
        }
    }


}
