package app.model

/**
 * The account kind that the API sends as "free" or "conmem"; Anon before sign-in.
 */
enum class UserType {
    /**
     * Unknown and Anon are neither of the API's two strings.
     */
    Free, Conmem, Unknown, Anon,
}
