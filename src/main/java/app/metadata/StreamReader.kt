package app.metadata

import d81.StreamMetadata

import java.io.InputStream

import k81.ExtensionRegistry

/**
 * The stream is closed on return by use, even if parsing throws.
 */
fun InputStream.readMetadata(): Pair<StreamMetadata.Payload?, VersionNumbers> = use {
    // The version header must be read first; the payload parse starts right after it in the same
    // stream.
    val version = VersionNumbers.readVersion(this)
    var metadata: StreamMetadata.Payload? = null
    // An incompatible version yields a null payload, but the version is still returned.
    if (version.isCompatible) {
        // Extensions are registered before parseFrom so their fields are recognised during
        // parsing.
        val registry = ExtensionRegistry.create()
            .also { MetadataExtensions.register(it) }
        metadata = StreamMetadata.Payload.parseFrom(this, registry)
    }
    metadata to version
}
