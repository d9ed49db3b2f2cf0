/*
 * Lists the outcomes of a file upload: one success and five failure kinds.
 */
package app.valrero.accept

enum class FileUploadStatus
{
    FILE_UPLOAD_SUCCESS, FILE_SIZE_ERROR ,
    FILE_TYPE_ERROR ,
    FILE_NAME_LENGTH_ERROR,
    FILE_DOUBLE_NAME_ERROR,
    FILE_OTHER_ERROR
}
