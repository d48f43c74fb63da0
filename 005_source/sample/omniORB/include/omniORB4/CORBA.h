#ifndef __CORBA_H__
#define __CORBA_H__
namespace CORBA { typedef unsigned long ULong; }
#endif
