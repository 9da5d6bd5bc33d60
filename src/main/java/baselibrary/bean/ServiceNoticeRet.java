package baselibrary.bean;

/**
 * Answer of the service-notice request (RepositoryContract.ClientVersionModel.getNotice). No
 * caller reads a field of it.
 */
public class ServiceNoticeRet {
}
