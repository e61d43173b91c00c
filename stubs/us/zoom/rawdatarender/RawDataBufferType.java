// Part of the stand-in for the video-meeting SDK's raw-data renderer: how frames reach the renderer.
package us.zoom.rawdatarender;

public enum RawDataBufferType {
    BYTE_BUFFER, BYTE_ARRAY, TEXTURE
}
