// Part of the stand-in for the video-meeting SDK's raw-data renderer: the surface-view renderer (callers use
// only its name).
package us.zoom.rawdatarender;

public class ZoomSurfaceViewRender {
}
