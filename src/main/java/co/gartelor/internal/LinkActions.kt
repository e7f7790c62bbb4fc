/*
 * Marker subclasses of LinkAction. WebViewSessionImpl.dispatch tells them apart by type, handles
 * Close and Cancel itself and passes the others to onAction.
 */
package co.gartelor.internal

// The actions that NativeBridge dispatches, each holding the session that made it.
class CloseWindowAction(val session: WebViewSessionImpl) : LinkAction()

class CancelWindowAction(val session: WebViewSessionImpl) : LinkAction()

class FetchNotificationsAction(val session: WebViewSessionImpl) : LinkAction()

class SyncLinkAction(val session: WebViewSessionImpl) : LinkAction()
