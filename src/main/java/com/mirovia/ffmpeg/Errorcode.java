package com.mirovia.ffmpeg;

public enum Errorcode {
    Success,

    /**
     * Operation not permitted
     */
    OperationNotPermitted,
    NoSuchFileOrDirectory,
    /**
     * No such process
     */
    NoSuchProcess,
    InterruptedSystemCall,
    /**
     * Input/output error
     */
    InputOrOutputError, //5

    /**
     * No such device or address
     */
    NoSuchDeviceOrAddress,
    /**
     * Argument list too long
     */
    ArgumentListTooLong, //7
    ExecFormatError,
    /**
     * Bad file descriptor
     */
    BadFileDescriptor,
    NoChildProcesses,
    /**
     * Resource temporarily unavailable
     */
    ResourceTemporarilyUnavailable, //11
    /**
     * Cannot allocate memory
     */
    CannotAllocateMemory,
    /**
     * Permission denied
     */
    PermissionDenied, //13
    /**
     * Bad address
     */
    BadAddress,
    BlockDeviceRequired,

    /**
     * Device or resource busy
     */
    DeviceOrResourceBusy, //16

    FileExists,
    /**
     * Invalid cross-device link
     */
    InvalidCrossDeviceLink,

    /**
     * No such device
     */
    NoSuchDevice, //19
    NotADirectory,
    IsADirectory, //21

    /**
     * Invalid argument
     */
    InvalidArgument,

    /**
     * Too many open files in system
     */
    TooManyOpenFilesInSystem,
    /**
     * Too many open files
     */
    TooManyOpenFiles, //24
    /**
     * Inappropriate ioctl for device
     */
    InappropriateIoctlForDevice,
    /**
     * Text file busy
     */
    TextFileBusy,
    /**
     * File too large
     */
    FileTooLarge,

    /**
     * No space left on device
     */
    NoSpaceLeftOnDevice, //28

    IllegalSeek,
    /**
     * Read-only file system
     */
    ReadOnlyFileSystem,
    /**
     * Too many links
     */
    TooManyLinks,
    /**
     * Broken pipe
     */
    BrokenPipe, //32

    /**
     * Numerical argument out of domain
     */
    NumericalArgumentOutOfDomain,
    /**
     * Numerical result out of range
     */
    NumericalResultOutOfRange,
    /**
     * Resource deadlock avoided
     */
    ResourceDeadlockAvoided,

    /**
     * File name too long
     */
    FileNameTooLong, //36
    /**
     * No locks available
     */
    NoLocksAvailable,
    /**
     * Function not implemented
     */
    FunctionNotImplemented,
    /**
     * Directory not empty
     */
    DirectoryNotEmpty,

    /**
     * Too many levels of symbolic links
     */
    TooManyLevelsOfSymbolicLinks, //40

    UnknownError41,
    NoMessageOfDesiredType,

    IdentifierRemoved,
    ChannelNumberOutOfRange,
    Level2NotSynchronized, //45

    Level3Halted,
    Level3Reset,
    LinkNumberOutOfRange,
    ProtocolDriverNotAttached,

    NoCSIStructureAvailable, //50
    Level2Halted,
    InvalidExchange,
    InvalidRequestDescriptor,

    ExchangeFull,
    NoAnode,
    InvalidRequestCode,
    InvalidSlot,

    UnknownError58,

    BadFontFileFormat,
    DeviceNotAStream,
    NoDataAvailable,

    TimerExpired,
    OutOfStreamsResources,
    MachineIsNotOnTheNetwork,
    PackageNotInstalled,

    ObjectIsRemote, //66
    LinkHasBeenSevered,
    AdvertiseError,
    SrmountError,

    CommunicationErrorOnSend,
    ProtocolError,
    MultihopAttempted,
    RFSSpecificError,

    BadMessage,
    ValueTooLargeForDefinedDatatype,
    NameNotUniqueOnNetwork,
    FileDescriptorInBadState,

    RemoteAddressChanged,
    CanNotAccessANeededSharedlibrary,
    AccessingACorruptedSharedlibrary,
    LibSectionInAOutCorrupted,

    AttemptingToLinkInTooManysharedLibraries,
    CannotExecASharedLibrarydirectly,
    InvalidOrIncompleteMultibyteOrwideCharacter,
    InterruptedSystemCallShouldBerestarted,

    StreamsPipeError,
    TooManyUsers,
    SocketOperationOnNonsocket,
    DestinationAddressRequired,

    /**
     * Message too long
     */
    MessageTooLong,
    /**
     * Protocol wrong type for socket
     */
    ProtocolWrongTypeForSocket,
    ProtocolNotAvailable,
    ProtocolNotSupported,

    SocketTypeNotSupported,
    OperationNotSupported,
    ProtocolFamilyNotSupported,
    AddressFamilyNotSupportedByprotocol,

    AddressAlreadyInUse,
    CannotAssignRequestedaddress,
    NetworkIsDown,
    NetworkIsUnreachable,

    NetworkDroppedConnectionOnreset,
    SoftwareCausedConnectionAbort,
    ConnectionResetbyPeer,
    NoBufferSpaceAvailable,

    TransportEndpointIsAlreadyconnected,
    TransportEndpointIsNotConnected,
    CannotSendAfterTransportendpointShutdown,
    TooManyReferencesCannotSplice,

    ConnectionTimedOut,
    ConnectionRefused,
    HostIsDown,
    NoRouteToHost,

    OperationAlreadyInProgress,
    OperationNowInProgress,
    StaleNFSFileHandle,
    StructureNeedsCleaning,

    NotAXENIXNamedTypeFile,
    NoXENIXSemaphoresAvailable,
    IsANamedTypeFile,
    RemoteIOError,

    DiskQuotaExceeded,
    NoMediumFound,
    WrongMediumType,
    OperationCanceled,

    RequiredKeyNotAvailable,
    KeyHasExpired,
    KeyHasBeenRevoked,
    KeyWasRejectedByService,

    OwnerDied,
    StateNotRecoverable,
    OperationNotPossibleDueToRFkill,

}
