package errors

/** An upload answered without the file's location. */
object EmptyLocationException : Exception("upload returned no location")
