/*
 * Drives a language-management screen that syncs language packs between a connected BLE device and
 * a server catalogue. refreshData reads the device's installed languages and the server list, then
 * rebuilds both item lists by matching the device code against the server package type.
 * bottomClick picks items from whichever list the current uiType shows and passes them to
 * updateLanguage, which downloads and streams each file in order while updating the shared popup
 * state. The BLE and network callbacks are turned into suspend calls, so every step runs one after
 * another on the IO dispatcher.
 */
package com.telnevio.smartv3.ui.device.model

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.mltcode.paycertificationapi.DeviceLanguageItem
import com.android.mltcode.paycertificationapi.LanguageItem
import com.android.mltcode.paycertificationapi.PathType
import com.android.mltcode.paycertificationapi.ServiceLanguageItem
import com.android.mltcode.paycertificationapi.UpdatePopup.UpdatePopupState
import com.android.mltcode.paycertificationapi.directoryFile
import com.android.mltcode.paycertificationapi.directoryPath
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.telnevio.androidnetworklib.method.HttpProgressCallback
import com.telnevio.smartv3.R
import com.telnevio.smartv3.biz.DeviceInfoChecker
import com.telnevio.smartv3.model.ExtraPackageData
import com.telnevio.smartv3.network.NetWorkUtils
import com.valrevia.smable3.BleKey
import com.valrevia.smable3.BleKeyFlag
import com.valrevia.smable3.component.BleConnector
import com.valrevia.smable3.entity.BleDeviceLanguages2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class LanguageUpdateViewModel : ViewModel() {

    /**
     * Chooses which list bottomClick acts on; refreshData posts it again after every rebuild.
     */
    var uiType = MutableLiveData<LanguageUiType>()

    /**
     * Starts hidden with empty texts and zero progress; later steps change this same object in
     * place and post it again.
     */
    var popup = MutableLiveData(UpdatePopupState(false, "", "", "", "", 0))

    private val TAG = "LanguageUpdateViewModel"

    /**
     * Taken from the device's reported size and used as the limit in the ADD branch of
     * bottomClick.
     */
    var mLanguagesMaxCount = 0

    /**
     * Holds one entry per language installed on the device, each paired with its server package or
     * with null when no package has that type.
     */
    val mDevLanguageData: MutableList<DeviceLanguageItem> = mutableListOf()

    /**
     * Holds one entry per server package, each paired with the installed language that has the
     * same code, or with null.
     */
    val mServiceLanguageData: MutableList<ServiceLanguageItem> = mutableListOf()

    fun bottomClick(){
        when(uiType.value){
            LanguageUiType.NORMAL -> {
                updateLanguage(mDevLanguageData.filter { it.isChecked && it.extraData != null })
            }
            LanguageUiType.ADD -> {
                // Items with state 1 or 2 or that are locked all use up space. For example, with a
                // limit of 5, three such items plus two new state-1 picks still pass, but a third
                // pick goes over the limit and shows the overflow toast.
                val count = mServiceLanguageData.count { it.state == 1 || it.state == 2 || it.isLocked }
                if(count <= mLanguagesMaxCount) {
                    updateLanguage(mServiceLanguageData.filter { it.state == 1 })
                }else{
                    ToastUtils.showLong(R.string.language_update2__tip_language_quantity_overflow)
                }
            }
            else -> {

            }
        }
    }

    /**
     * The device read finishes before the server request starts. Both lists are cleared and
     * rebuilt in full, so older entries never stay behind.
     */
    fun refreshData(type: LanguageUiType = LanguageUiType.NORMAL) {
        viewModelScope.launch(Dispatchers.IO) {
            val languages = getBleDevicesLanguageData()
            val serverLanguages = getServerLanguageList()

            mLanguagesMaxCount = languages.mSize


            mDevLanguageData.clear()
            mDevLanguageData.addAll(languages.mList.map { item ->
                val data = serverLanguages?.firstOrNull { it.type == item.mCode }
                DeviceLanguageItem(item, data)
            })

            mServiceLanguageData.clear()
            mServiceLanguageData.addAll(serverLanguages?.map {
                val data = languages.mList.firstOrNull { item -> item.mCode == it.type }
                ServiceLanguageItem(data, it)
            } ?: emptyList())
            uiType.postValue(type)
        }
    }

    // 从设备中删除该语言 仅服务器商列表需要更新
    fun removeDeviceLanguagesByIndex(index: Int) {
        val deviceLanguageItem = mDevLanguageData.removeAt(index)
        // Throws if the removed item has no BLE entry, and removeAt throws for an index outside
        // the list.
        BleConnector.sendInt8(BleKey.LANGUAGE_FILE, BleKeyFlag.DELETE, deviceLanguageItem.bleItem!!.mCode)
        // The server-list entry whose package type equals the deleted code is no longer on the
        // watch, and reads as not installed; its package stays, so it can be added again.
        val deletedCode = deviceLanguageItem.bleItem!!.mCode
        mServiceLanguageData.firstOrNull { it.extraData?.type == deletedCode }?.apply {
            bleItem = null
            state = ServiceLanguageItem.STATE_NONE
        }
    }

    // 更新语言
    fun updateLanguage(listItem: List<LanguageItem>) {
        if (listItem.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            popup.value?.apply {
                setVisible(true)
                setTitle(Utils.getApp().getString(R.string.tera_box_music_downloading))
                popup.postValue(this)
            }
            // A failed download skips only the current item; return@forEachIndexed moves on to the
            // next one and does not stop the loop.
            listItem.forEachIndexed { index, item ->
                popup.value?.apply {
                    setCount("${(index + 1)}/${listItem.size}")
                    setName(item.name)
                    popup.postValue(this)
                }
                // 下载文件
                if (!getLanguageBinData(item)) return@forEachIndexed

                // 传输文件到设备
                binFileToDevice(item)

            }

            // 结束
            popup.value?.apply {
                setVisible(false)
                popup.postValue(this)
            }

            // refreshData starts its own coroutine, so the lists are rebuilt while the toast below
            // is still being worked out.
            uiType.value?.let {
                refreshData(it)
            }

            // Success is judged only by each item's isSelected flag after the loop. For example,
            // with 3 items of which 2 are selected, the second message shows 1 error and 2
            // successes.
            val successCount = listItem.count { it.isSelected }
            val errorCount = listItem.count { !it.isSelected }
            if (successCount == listItem.size) {
                ToastUtils.showLong(Utils.getApp().getString(R.string.language_update2__action_update_end_tip1,successCount.toString()))
            } else {
                ToastUtils.showLong(Utils.getApp().getString(R.string.language_update2__action_update_end_tip2,errorCount.toString(),successCount.toString()))
            }
        }

    }


    /**
     * Resumes true on a finished download and false on an error. Download progress moves the popup
     * bar, and success resets the bar to 0 for the transfer stage.
     */
    private suspend fun getLanguageBinData(item: LanguageItem): Boolean {
        return suspendCoroutine { continuation ->
            NetWorkUtils.download(
                item.extraData!!.fileUrl,
                directoryPath(PathType.LANGUAGE),
                item.extraData!!.fileName,
                object : HttpProgressCallback<String>() {
                    override fun handleResponse(response: String?) {
                        LogUtils.d("upgrade")

                        popup.value?.apply {
                            setTitle(
                                Utils.getApp().getString(R.string.language_update2__pop_title_transferring)
                            )
                            setProgress(0)
                            popup.postValue(this)
                        }

                        continuation.resume(true)
                    }

                    override fun handleError(error: String) {
                        continuation.resume(false)
                    }

                    override fun handleProgress(progress: Int) {
                        Log.d(TAG, "handleProgress: Progress = $progress")
                        popup.value?.apply {
                            setProgress(progress)
                            popup.postValue(this)

                        }
                    }
                })
        }
    }

    /**
     * Streams the file from the same directory and name the download wrote to, and the callback
     * receives the continuation. On cancellation the callback is unregistered, and the caller
     * ignores the Boolean result.
     */
    private suspend fun binFileToDevice(item: LanguageItem): Boolean {
        return suspendCancellableCoroutine { continuation ->
            val bleHandleCallback = BinFileHandleCallback(this, item, continuation)
            BleConnector.addHandleCallback(bleHandleCallback)
            BleConnector.sendStream(
                BleKey.LANGUAGE_FILE,
                File(directoryFile(PathType.LANGUAGE), item.extraData!!.fileName)
            )
            continuation.invokeOnCancellation {
                BleConnector.removeHandleCallback(bleHandleCallback)
            }
        }
    }

    /**
     * Resumes with whatever LanguageServerCallback passes on, which may be null; refreshData
     * treats null as an empty server list.
     */
    private suspend fun getServerLanguageList(): Array<ExtraPackageData>? {
        return suspendCoroutine { continuation ->
            DeviceInfoChecker.LANGUAGE.check(
                LanguageServerCallback(continuation)
            )
        }
    }

    /**
     * Registers the callback before sending the READ request so the reply cannot arrive unheard.
     * Cancellation unregisters it.
     */
    private suspend fun getBleDevicesLanguageData(): BleDeviceLanguages2 {
        return suspendCancellableCoroutine { continuation ->
            val languagesCallback = BleDevicesLanguageCallback(continuation)
            BleConnector.addHandleCallback(languagesCallback)
            BleConnector.sendData(BleKey.DEVICE_LANGUAGES2, BleKeyFlag.READ)
            continuation.invokeOnCancellation {
                BleConnector.removeHandleCallback(languagesCallback)
            }
        }
    }

}
