#include <omniORB4/CORBA.h>

CORBA::ULong giopRequestCount = 0;
